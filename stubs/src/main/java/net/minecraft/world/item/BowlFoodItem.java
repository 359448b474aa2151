// Stand-in for Minecraft's BowlFoodItem: food eaten from a bowl, which is given back.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BowlFoodItem extends Item {
	public BowlFoodItem(Properties properties) {
		super(properties);
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		ItemStack rest = super.finishUsingItem(stack, level, entity);
		// A bowl comes back only when the stack is used up, where Minecraft gives one unless the
		// eater is a creative player.
		return rest.m_41619_() ? new ItemStack(Items.BOWL) : rest;
	}
}
