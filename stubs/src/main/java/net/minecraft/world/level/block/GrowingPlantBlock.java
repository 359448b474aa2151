// Stand-in for Minecraft's GrowingPlantBlock: a vine of a head and bodies growing in one direction.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.core.Direction;

public abstract class GrowingPlantBlock extends Block {
	protected final Direction f_53859_;

	protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
		super(properties);
		this.f_53859_ = growthDirection;
	}

	protected abstract GrowingPlantHeadBlock m_7272_();

	protected abstract Block m_7777_();

	@Override
	public BlockState m_5573_(BlockPlaceContext ctx) {
		BlockState ahead = ctx.m_43725_().m_8055_(ctx.m_8083_().relative(f_53859_));
		return ahead.m_60713_(m_7272_()) || ahead.m_60713_(m_7777_()) ? m_7777_().m_49966_() : m_7272_().m_49966_();
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		BlockPos behind = pos.relative(f_53859_.getOpposite());
		BlockState behindState = level.m_8055_(behind);
		// Support here is any block behind that is not air, holds no fluid and is not replaceable;
		// Minecraft asks for a sturdy face toward the plant.
		return behindState.m_60713_(m_7272_()) || behindState.m_60713_(m_7777_())
				|| !behindState.m_60795_() && behindState.m_60819_().m_76178_() && !behindState.canBeReplaced();
	}
}
