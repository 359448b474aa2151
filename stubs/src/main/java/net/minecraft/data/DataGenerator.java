// Stand-in for Minecraft's DataGenerator (with Forge's addProvider(boolean, provider)): runs the providers added, into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
	private final PackOutput output;
	private final Map<String, DataProvider> providers = new LinkedHashMap<>();

	public DataGenerator(Path root) {
		output = new PackOutput(root);
	}

	public PackOutput getPackOutput() {
		return output;
	}

	public <T extends DataProvider> T addProvider(boolean run, T provider) {
		if (run && providers.putIfAbsent(provider.m_6055_(), provider) != null)
			throw new IllegalStateException("Duplicate provider: " + provider.m_6055_());
		return provider;
	}

	/**
	 * Every file is written through NO_CACHE. Minecraft skips files whose hash has not changed.
	 */
	public void run() {
		for (DataProvider provider : providers.values()) provider.m_213708_(CachedOutput.NO_CACHE).join();
	}
}
