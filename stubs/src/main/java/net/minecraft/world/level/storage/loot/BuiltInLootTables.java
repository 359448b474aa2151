// Stand-in for Minecraft's BuiltInLootTables: the ids of the vanilla loot tables the jobs reach.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInLootTables {
	public static final ResourceLocation SNIFFER_DIGGING = new ResourceLocation("gameplay/sniffer_digging");

	private BuiltInLootTables() {}
}
