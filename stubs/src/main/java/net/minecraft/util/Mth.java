// Stand-in for Minecraft's Mth: the random range helper.
package net.minecraft.util;

public final class Mth {
	private Mth() {}

	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}
}
