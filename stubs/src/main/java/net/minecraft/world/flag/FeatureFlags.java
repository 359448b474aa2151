// Stand-in for Minecraft's FeatureFlags: the registry of feature flags.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

import java.util.Set;

public final class FeatureFlags {
	public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(Set.of(new ResourceLocation("vanilla"), new ResourceLocation("bundle")));

	private FeatureFlags() {}
}
