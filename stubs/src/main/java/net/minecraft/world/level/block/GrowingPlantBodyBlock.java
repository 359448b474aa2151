// Stand-in for Minecraft's GrowingPlantBodyBlock: the stem behind a head; bone meal grows its head.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock implements BonemealableBlock {
	protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
		super(properties, growthDirection, shape, scheduleFluidTicks);
	}

	@Override
	protected Block m_7777_() {
		return this;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
		// An unsupported body turns to air at once in this stub; Minecraft schedules a tick and
		// breaks it then.
		if (facing == f_53859_.getOpposite() && !state.canSurvive(level, pos)) return Blocks.f_50016_.m_49966_();
		// The new head takes the default age 0 here, while Minecraft gives it a random age.
		if (facing == f_53859_ && !facingState.m_60713_(this) && !facingState.m_60713_(m_7272_())) return m_7272_().m_49966_();
		return state;
	}

	private BlockPos headPos(BlockGetter level, BlockPos pos) {
		BlockPos p = pos;
		while (level.m_8055_(p).m_60713_(this)) p = p.relative(f_53859_);
		return level.m_8055_(p).m_60713_(m_7272_()) ? p : null;
	}

	@Override
	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
		BlockPos head = headPos(level, pos);
		return head != null && m_7272_().m_7370_(level, head, level.m_8055_(head), isClient);
	}

	@Override
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		BlockPos head = headPos(level, pos);
		if (head != null) m_7272_().m_214148_(level, random, head, level.m_8055_(head));
	}
}
