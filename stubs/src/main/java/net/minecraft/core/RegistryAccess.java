// Stand-in for Minecraft's RegistryAccess: handed to recipes, holds nothing the mod reads.
package net.minecraft.core;

public interface RegistryAccess {
	RegistryAccess EMPTY = new RegistryAccess() {};
}
