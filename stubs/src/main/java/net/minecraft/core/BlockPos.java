// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/**
	 * A zero offset still makes a new position, where Minecraft returns the same one, so compare
	 * positions with equals.
	 */
	public BlockPos m_7918_(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos relative(Direction dir) {
		return m_7918_(dir.getStepX(), dir.getStepY(), dir.getStepZ());
	}

	public BlockPos m_7494_() {
		return m_6630_(1);
	}

	public BlockPos m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	public BlockPos m_7495_() {
		return m_6625_(1);
	}

	public BlockPos m_6625_(int n) {
		return m_7918_(0, -n, 0);
	}

	public BlockPos m_122012_() {
		return relative(Direction.NORTH);
	}

	public BlockPos m_122019_() {
		return relative(Direction.SOUTH);
	}

	public BlockPos m_122024_() {
		return relative(Direction.WEST);
	}

	public BlockPos m_122029_() {
		return relative(Direction.EAST);
	}
}
