// Stand-in for Minecraft's HolderLookup: only the Provider type that data providers are handed (nothing the mod reads).
package net.minecraft.core;

public interface HolderLookup<T> {
	interface Provider {
	}
}
