// Stand-in for Forge's FMLLoader: the running dist and whether the game runs from a production (jar) install.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLLoader {
	static Dist dist = Dist.CLIENT;
	static boolean production;

	private FMLLoader() {}

	public static Dist getDist() {
		return dist;
	}

	public static boolean isProduction() {
		return production;
	}
}
