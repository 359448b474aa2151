// Stand-in for Minecraft's LootTableSubProvider: hands its loot tables, by id, to the loot table provider.
package net.minecraft.data.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.function.BiConsumer;

public interface LootTableSubProvider {
	void generate(BiConsumer<ResourceLocation, LootTable.Builder> output);
}
