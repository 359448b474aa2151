// Stand-in for Minecraft's LootDataManager: the server's loot tables by id, here the vanilla ones the jobs reach.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import java.util.HashMap;
import java.util.Map;

public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	/**
	 * Holds only the sniffer digging table, built here, while Minecraft's fills its tables from
	 * data packs on each reload.
	 */
	public LootDataManager() {
		add(BuiltInLootTables.SNIFFER_DIGGING, LootTable.m_79147_().setParamSet(LootContextParamSets.GIFT)
				.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
						.m_79076_(LootItem.m_79579_(Items.TORCHFLOWER_SEEDS))
						.m_79076_(LootItem.m_79579_(Items.f_276594_))));
	}

	private void add(ResourceLocation id, LootTable.Builder builder) {
		LootTable table = builder.setRandomSequence(id).build();
		table.setLootTableId(id);
		tables.put(id, table);
	}

	public LootTable getLootTable(ResourceLocation id) {
		return tables.getOrDefault(id, LootTable.EMPTY);
	}
}
