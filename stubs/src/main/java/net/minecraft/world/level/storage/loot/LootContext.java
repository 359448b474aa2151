// Stand-in for Minecraft's LootContext (with Forge's queried loot table id): the level and random source a loot roll uses.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class LootContext {
	private final RandomSource random;
	private ResourceLocation queriedLootTableId;

	public LootContext(ServerLevel level, RandomSource random) {
		// The level is not kept, unlike Minecraft's LootContext, which holds and returns it.
		this.random = random;
	}

	public RandomSource m_230907_() {
		return random;
	}

	public void setQueriedLootTableId(ResourceLocation id) {
		this.queriedLootTableId = id;
	}

	public ResourceLocation getQueriedLootTableId() {
		return queriedLootTableId == null ? LootTableIdCondition.UNKNOWN_LOOT_TABLE : queriedLootTableId;
	}
}
