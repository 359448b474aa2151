// Stand-in for Minecraft's FluidState: the fluid in a block.
package net.minecraft.world.level.material;

public final class FluidState {
	public static final FluidState EMPTY = new FluidState(null);
	private final Fluid fluid;

	FluidState(Fluid fluid) {
		this.fluid = fluid;
	}

	public boolean m_76178_() {
		return fluid == null || fluid == Fluids.EMPTY;
	}

	public boolean m_192917_(Fluid other) {
		return fluid == other;
	}
}
