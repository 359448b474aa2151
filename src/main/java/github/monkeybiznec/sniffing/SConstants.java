/*
 * Holds mod-wide static values: an `INDEV` flag and two resource locations built by
 * `Sniffing.RESOURCE.mc` from husbandry paths.
 */
package github.monkeybiznec.sniffing;

import net.minecraft.resources.ResourceLocation;

public final class SConstants {
	private SConstants() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	/**
	 * Not final, so other code can change it at runtime.
	 */
	public static boolean INDEV = false;

	public static final ResourceLocation PLANT_ANY_SNIFFER_SEED = Sniffing.RESOURCE.mc("husbandry/plant_any_sniffer_seed");
	public static final ResourceLocation PLANT_SEED = Sniffing.RESOURCE.mc("husbandry/plant_seed");
}
