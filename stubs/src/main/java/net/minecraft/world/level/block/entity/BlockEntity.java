// Stand-in for Minecraft's BlockEntity: data kept at a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	protected final BlockPos worldPosition;

	public BlockEntity(BlockPos pos, BlockState state) {
		this.worldPosition = pos;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}
}
