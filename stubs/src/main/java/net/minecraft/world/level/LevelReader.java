// Stand-in for Minecraft's LevelReader: reading a level, with light and Forge's area check.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.Fluids;

public interface LevelReader extends BlockGetter {
	int m_45524_(BlockPos pos, int darkening);

	default boolean m_46801_(BlockPos pos) {
		return m_8055_(pos).m_60819_().m_192917_(Fluids.f_76193_);
	}

	/**
	 * Always true here, where Forge's checks that the chunks around the center are loaded.
	 */
	default boolean isAreaLoaded(BlockPos center, int range) {
		return true;
	}
}
