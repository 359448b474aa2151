// Stand-in for Minecraft's SuspiciousStewRecipe: a stew carrying the effect of the flower crafted into it.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.level.block.SuspiciousEffectHolder;

public class SuspiciousStewRecipe extends CustomRecipe {
	public SuspiciousStewRecipe(ResourceLocation id, CraftingBookCategory category) {
		super(id, category);
	}

	@Override
	public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
		ItemStack stew = new ItemStack(Items.f_42718_, 1);
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			SuspiciousEffectHolder holder = stack.m_41619_() ? null : SuspiciousEffectHolder.tryGet(stack.m_41720_());
			if (holder != null) {
				SuspiciousStewItem.saveMobEffect(stew, holder.m_53521_(), holder.m_53522_());
				break;
			}
		}
		return stew;
	}
}
