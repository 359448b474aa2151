// Stand-in for Minecraft's ItemTags: the vanilla item tags the mod adds to.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
	public static final TagKey<Item> f_13145_ = create("small_flowers");
	public static final TagKey<Item> f_13148_ = create("tall_flowers");

	private ItemTags() {}

	private static TagKey<Item> create(String name) {
		return TagKey.create(ForgeRegistries.Keys.ITEMS, new ResourceLocation(name));
	}
}
