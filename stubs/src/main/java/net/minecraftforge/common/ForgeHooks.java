// Stand-in for Forge's ForgeHooks: crop growth hooks and burn times.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

import java.util.Map;

public final class ForgeHooks {
	/** Vanilla's furnace fuels (AbstractFurnaceBlockEntity.getFuel) among the items here: a bowl burns 100 ticks. */
	public static final Map<Item, Integer> FUELS = Map.of(Items.BOWL, 100);

	private ForgeHooks() {}

	/**
	 * Posts no CropGrowEvent.Pre, unlike Forge; def is returned unchanged.
	 */
	public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
		return def;
	}

	public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
	}

	public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
		if (stack.m_41619_()) return 0;
		int own = stack.getBurnTime(recipeType);
		return ForgeEventFactory.getItemBurnTime(stack, own == -1 ? FUELS.getOrDefault(stack.m_41720_(), 0) : own, recipeType);
	}
}
