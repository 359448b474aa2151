// Stand-in for Minecraft's ConstantValue: a fixed number of rolls, written as a plain JSON number.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record ConstantValue(float value) {
	public static ConstantValue m_165692_(float value) {
		return new ConstantValue(value);
	}

	public int getInt(LootContext ctx) {
		return Math.round(value);
	}
}
