package github.monkeybiznec.sniffing.api;

import net.minecraftforge.fml.loading.FMLLoader;

/**
 * <b>SLIB Constants</b><br>
 * This class contains constants used by SLIB.<br>
 * I made this class as a utility class, so it cannot be instantiated.
 */
public final class SLIBConstants {
	/**
	 * The IDE flag below is computed once, when this class initializes, and never changes
	 * afterward.
	 */
	private SLIBConstants() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	/**
	 * True when the game is not running in a production environment (e.g. from an IDE).
	 */
	public static final boolean IDE = !FMLLoader.isProduction();
}
