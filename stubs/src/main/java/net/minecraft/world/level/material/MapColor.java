// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

/**
 * No id or colour value here, unlike Minecraft's MapColor.
 */
public final class MapColor {
	public static final MapColor NONE = new MapColor();
	public static final MapColor f_283915_ = new MapColor();

	private MapColor() {
	}
}
