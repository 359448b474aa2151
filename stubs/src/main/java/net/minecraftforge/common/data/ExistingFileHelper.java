// Stand-in for Forge's ExistingFileHelper: whether a resource exists in the given packs, on the classpath or among the generated files.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Takes only pack folders and has no switch like Forge's enable flag, which makes every exists
 * check pass when datagen runs without it.
 */
public class ExistingFileHelper {
	private final Collection<Path> existingPacks;
	private final Set<String> generated = new HashSet<>();

	public ExistingFileHelper(Collection<Path> existingPacks) {
		this.existingPacks = existingPacks;
	}

	public boolean exists(ResourceLocation loc, ResourceType type) {
		String path = type.packFolder() + "/" + loc.m_135827_() + "/" + type.prefix() + "/" + loc.m_135815_() + type.suffix();
		return generated.contains(path) || existingPacks.stream().anyMatch(pack -> Files.exists(pack.resolve(path)))
				|| ExistingFileHelper.class.getClassLoader().getResource(path) != null;
	}

	public void trackGenerated(ResourceLocation loc, ResourceType type) {
		generated.add(type.packFolder() + "/" + loc.m_135827_() + "/" + type.prefix() + "/" + loc.m_135815_() + type.suffix());
	}

	public record ResourceType(String packFolder, String suffix, String prefix) {
	}
}
