// Stand-in for Minecraft's SuspiciousEffectHolder: a flower's suspicious stew effect.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface SuspiciousEffectHolder {
	MobEffect m_53521_();

	int m_53522_();

	static SuspiciousEffectHolder tryGet(ItemLike item) {
		Item i = item.m_5456_();
		if (i instanceof net.minecraft.world.item.BlockItem b && b.getBlock() instanceof SuspiciousEffectHolder h) return h;
		return i instanceof SuspiciousEffectHolder h ? h : null;
	}
}
