// Stand-in for Minecraft's SoundType: a block's sound set.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType STONE = new SoundType();
	public static final SoundType f_56758_ = new SoundType();
}
