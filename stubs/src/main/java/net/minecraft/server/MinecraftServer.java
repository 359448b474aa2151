// Stand-in for Minecraft's MinecraftServer: a server with its advancements and one level.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ServerLevel overworld;
	private final LootDataManager lootData = new LootDataManager();

	/**
	 * Holds a single level made from this seed; Minecraft's server keeps one level per dimension.
	 */
	public MinecraftServer(long seed) {
		this.overworld = new ServerLevel(this, RandomSource.create(seed));
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public LootDataManager getLootData() {
		return lootData;
	}
}
