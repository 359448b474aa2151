// Stand-in for Minecraft's PackOutput: the root of the generated pack and its data/ and assets/ folders.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
	private final Path root;

	public PackOutput(Path root) {
		this.root = root;
	}

	public Path m_247566_(Target target) {
		return root.resolve(target.directory);
	}

	public enum Target {
		DATA_PACK("data"),
		RESOURCE_PACK("assets");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}
}
