// Stand-in for Minecraft's CreativeModeTabs: the Natural Blocks tab (with the vanilla items the mod places after) by its key.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.List;
import java.util.Map;

public final class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256776_ = ResourceKey.create(
			ResourceKey.createRegistryKey(new ResourceLocation("creative_mode_tab")), new ResourceLocation("natural_blocks"));
	/**
	 * Only three items, unlike Minecraft's full tab.
	 */
	private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = Map.of(
			f_256776_, new CreativeModeTab(f_256776_, () -> List.of(Items.f_271471_, Items.f_276698_, Items.f_276594_)));

	private CreativeModeTabs() {}

	public static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) {
		return TABS.get(key);
	}

	public static List<CreativeModeTab> allTabs() {
		return List.copyOf(TABS.values());
	}
}
