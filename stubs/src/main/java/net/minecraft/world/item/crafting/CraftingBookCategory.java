// Stand-in for Minecraft's CraftingBookCategory.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
	BUILDING, REDSTONE, EQUIPMENT, MISC
}
