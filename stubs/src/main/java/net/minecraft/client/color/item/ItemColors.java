// Stand-in for Minecraft's ItemColors: the tint of an item's tinted quads (-1, no tint, for items without a colour handler).
package net.minecraft.client.color.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntBiFunction;

public class ItemColors {
	private final Map<Item, ToIntBiFunction<ItemStack, Integer>> colors = new HashMap<>();

	public void register(ToIntBiFunction<ItemStack, Integer> color, Item item) {
		colors.put(item, color);
	}

	public int m_92676_(ItemStack stack, int tintIndex) {
		ToIntBiFunction<ItemStack, Integer> color = colors.get(stack.m_41720_());
		return color == null ? -1 : color.applyAsInt(stack, tintIndex);
	}
}
