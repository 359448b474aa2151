// Stand-in for Minecraft's BlockState: one state of a block, delegating behaviour to its block.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.IPlantable;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block m_60734_() {
		return owner;
	}

	public boolean m_60713_(Block block) {
		return owner == block;
	}

	public boolean m_60795_() {
		return owner.properties().isAir;
	}

	public FluidState m_60819_() {
		return owner.getFluidState(this);
	}

	public boolean canBeReplaced() {
		return owner.canBeReplaced(this);
	}

	public boolean canSurvive(LevelReader level, BlockPos pos) {
		return owner.m_7898_(this, level, pos);
	}

	public BlockState updateShape(Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
		return owner.m_7417_(this, facing, facingState, level, pos, facingPos);
	}

	public boolean isRandomlyTicking() {
		return owner.m_6724_(this);
	}

	public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plant) {
		// Only bushes are asked here, through mayPlaceOn; Forge also checks cactus, sugar cane and
		// the plant type.
		return plant instanceof BushBlock bush && bush.mayPlaceOn(this, level, pos);
	}

	public boolean isFertile(BlockGetter level, BlockPos pos) {
		return m_60713_(Blocks.f_50093_) && m_61143_(Blocks.MOISTURE) > 0;
	}
}
