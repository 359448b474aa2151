// Stand-in for Minecraft's FlowingFluid.
package net.minecraft.world.level.material;

/**
 * Empty here; nothing else in these stubs stands between Fluids.f_76193_ and Fluid.
 */
public class FlowingFluid extends Fluid {
}
