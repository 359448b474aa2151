// Stand-in for Minecraft's FeatureFlagSet: a set of feature flags.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

import java.util.Set;

public record FeatureFlagSet(Set<ResourceLocation> flags) {
}
