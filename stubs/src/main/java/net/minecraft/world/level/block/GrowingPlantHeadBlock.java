// Stand-in for Minecraft's GrowingPlantHeadBlock: the growing tip, aging as it grows and leaving bodies behind.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
	public static final IntegerProperty f_53924_ = BlockStateProperties.AGE_25;
	private final double growPerTickProbability;

	protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks, double growPerTickProbability) {
		super(properties, growthDirection, shape, scheduleFluidTicks);
		this.growPerTickProbability = growPerTickProbability;
	}

	protected abstract int m_213627_(RandomSource random);

	protected abstract boolean m_5971_(BlockState state);

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_53924_);
	}

	@Override
	protected GrowingPlantHeadBlock m_7272_() {
		return this;
	}

	@Override
	public boolean m_6724_(BlockState state) {
		return state.m_61143_(f_53924_) < 25;
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		BlockPos next = pos.relative(f_53859_);
		if (state.m_61143_(f_53924_) < 25 && ForgeHooks.onCropsGrowPre(level, next, level.m_8055_(next), random.nextDouble() < growPerTickProbability)) {
			if (m_5971_(level.m_8055_(next))) {
				BlockState grown = state.m_61124_(f_53924_, Math.min(state.m_61143_(f_53924_) + 1, 25));
				level.m_46597_(next, grown);
				ForgeHooks.onCropsGrowPost(level, next, grown);
			}
		}
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
		// An unsupported head turns to air at once in this stub; Minecraft schedules a tick and
		// breaks it then.
		if (facing == f_53859_.getOpposite() && !state.canSurvive(level, pos)) return Blocks.f_50016_.m_49966_();
		if (facing == f_53859_ && (facingState.m_60713_(this) || facingState.m_60713_(m_7777_()))) return m_7777_().m_49966_();
		return state;
	}

	@Override
	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
		return m_5971_(level.m_8055_(pos.relative(f_53859_)));
	}

	@Override
	public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
		BlockPos next = pos.relative(f_53859_);
		int age = Math.min(state.m_61143_(f_53924_) + 1, 25);
		for (int i = m_213627_(random); i > 0 && m_5971_(level.m_8055_(next)); i--) {
			level.m_46597_(next, state.m_61124_(f_53924_, age));
			next = next.relative(f_53859_);
			age = Math.min(age + 1, 25);
		}
	}
}
