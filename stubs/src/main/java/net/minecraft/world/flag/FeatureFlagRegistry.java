// Stand-in for Minecraft's FeatureFlagRegistry: the known feature flags.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

import java.util.Set;

public final class FeatureFlagRegistry {
	private final Set<ResourceLocation> names;

	public FeatureFlagRegistry(Set<ResourceLocation> names) {
		this.names = names;
	}

	public FeatureFlagSet m_247355_() {
		return new FeatureFlagSet(names);
	}
}
