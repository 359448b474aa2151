// Stand-in for Forge's RecordItem: a music disc (nothing here plays it).
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

import java.util.function.Supplier;

public class RecordItem extends Item {
	/**
	 * Ignores all but the properties, where Minecraft keeps the disc's sound, signal and length.
	 */
	public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties properties, int lengthInTicks) {
		super(properties);
	}
}
