// Stand-in for Minecraft's BoneMealItem: grows a bonemealable block it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext ctx) {
		// Unlike Minecraft's, fires no BonemealEvent, shows no particles and tries no underwater
		// growth; a block that is not bonemealable just gives PASS.
		return applyBonemeal(ctx.getItemInHand(), ctx.m_43725_(), ctx.m_8083_()) ? InteractionResult.SUCCESS : InteractionResult.PASS;
	}

	public static boolean applyBonemeal(ItemStack stack, Level level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		if (state.m_60734_() instanceof BonemealableBlock block && block.m_7370_(level, pos, state, level.f_46443_)) {
			if (level instanceof ServerLevel server && block.m_214167_(level, level.f_46441_, pos, state))
				block.m_214148_(server, level.f_46441_, pos, state);
			stack.shrink(1);
			return true;
		}
		return false;
	}
}
