// Stand-in for Minecraft's CreativeModeTab: a tab whose entries (vanilla's, then the mods' through Forge's event) are built in order.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.Hash;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

public class CreativeModeTab {
	private static final Hash.Strategy<ItemStack> TYPE_AND_TAG = new Hash.Strategy<>() {
		@Override
		public int hashCode(ItemStack stack) {
			return stack == null ? 0 : Objects.hash(stack.m_41720_(), stack.m_41783_());
		}

		@Override
		public boolean equals(ItemStack a, ItemStack b) {
			return a == b || a != null && b != null && a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
		}
	};

	private final ResourceKey<CreativeModeTab> key;
	private final Supplier<List<ItemLike>> displayItemsGenerator;
	private List<ItemStack> displayItems = List.of();

	public CreativeModeTab(ResourceKey<CreativeModeTab> key, Supplier<List<ItemLike>> displayItemsGenerator) {
		this.key = key;
		this.displayItemsGenerator = displayItemsGenerator;
	}

	public void buildContents(List<IEventBus> modBuses) {
		MutableHashedLinkedMap<ItemStack, TabVisibility> entries = new MutableHashedLinkedMap<>(TYPE_AND_TAG);
		displayItemsGenerator.get().forEach(item -> entries.put(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS));
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key, entries);
		modBuses.forEach(bus -> bus.post(event));
		List<ItemStack> items = new ArrayList<>();
		// SEARCH_TAB_ONLY entries are dropped as in Minecraft, but no search-tab list is kept.
		entries.forEach(e -> { if (e.getValue() != TabVisibility.SEARCH_TAB_ONLY) items.add(e.getKey()); });
		displayItems = items;
	}

	public List<ItemStack> getDisplayItems() {
		return displayItems;
	}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
	}
}
