// Stand-in for Minecraft's TransientCraftingContainer: a crafting grid of width x height slots.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

public class TransientCraftingContainer implements CraftingContainer {
	private final ItemStack[] items;

	/**
	 * Takes no menu, unlike Minecraft's; slot changes notify nothing.
	 */
	public TransientCraftingContainer(int width, int height) {
		items = new ItemStack[width * height];
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	@Override
	public int m_6643_() {
		return items.length;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return items[slot];
	}
}
