package github.monkeybiznec.sniffing.api;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

import org.jetbrains.annotations.NotNull;

/**
 * <b>Mod Utilities</b>
 * <p>
 * This class contains miscellaneous methods for reading information about loaded mods.
 * I recommend using this class if you have any mod-specific compatibilities.
 */
public final class ModUtils {
	// Methods
	/**
	 * Gets the version of the specified mod as a <b>String</b>.
	 *
	 * @param modId the mod id of the mod.
	 * @return the version of the specified mod if the mod is loaded, otherwise <b>0.0.0</b>.
	 */
	@NotNull public static String getVersion(String modId) {
		// Without a loaded container the result is "0.0.0", so a missing mod cannot be told apart
		// from one versioned 0.0.0.
		return ModList.get().getModContainerById(modId)
				.map(ModContainer::getModInfo)
				.map(info -> info.getVersion().toString())
				.orElse("0.0.0");
	}

	/**
	 * Gets the name of the specified mod.
	 *
	 * @param modId the mod id to get the name of.
	 * @return the name of the specified mod if the mod is loaded, otherwise the mod id.
	 */
	@NotNull public static String getName(String modId) {
		// A missing mod returns modId unchanged, so a result equal to the id may mean the mod is
		// not loaded.
		return ModList.get().getModContainerById(modId)
				.map(ModContainer::getModInfo)
				.map(IModInfo::getDisplayName)
				.orElse(modId);
	}

	// Ignore this constructor, I only want this to be a utility class and not an object.
	private ModUtils() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
