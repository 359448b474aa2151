// Stand-in for Minecraft's CustomRecipe: a special crafting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

public abstract class CustomRecipe {
	/**
	 * Discards id and category, which Minecraft stores.
	 */
	public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
	}

	public abstract ItemStack m_5874_(CraftingContainer container, RegistryAccess access);
}
