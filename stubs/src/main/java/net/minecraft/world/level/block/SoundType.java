// Stand-in for Minecraft's SoundType: a block's sound set (volume and pitch here).
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType STONE = new SoundType(1.0F, 1.0F);
	public static final SoundType f_56758_ = new SoundType(1.0F, 1.0F);

	public final float volume, pitch;

	public SoundType(float volume, float pitch) {
		this.volume = volume;
		this.pitch = pitch;
	}
}
