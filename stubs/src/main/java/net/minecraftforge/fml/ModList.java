// Stand-in for Forge's ModList: the mods the stand-in loader loaded.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class ModList {
	private static final ModList INSTANCE = new ModList();
	final List<ModContainer> mods = new ArrayList<>();

	public static ModList get() {
		return INSTANCE;
	}

	public Optional<? extends ModContainer> getModContainerById(String modId) {
		return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
	}

	public List<ModContainer> getMods() {
		// Gives the live container list; Forge's getMods gives IModInfo entries instead.
		return mods;
	}
}
