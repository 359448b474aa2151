// Stand-in for Minecraft's VoxelShape: one box in block units (0..1).
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public boolean isEmpty() {
		return minX >= maxX || minY >= maxY || minZ >= maxZ;
	}

	/**
	 * Equal by bounds here, unlike Minecraft's VoxelShape, which keeps object identity.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof VoxelShape s && s.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return "Box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
