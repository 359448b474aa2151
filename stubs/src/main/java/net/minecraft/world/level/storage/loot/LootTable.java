// Stand-in for Minecraft's LootTable (with Forge's loot table id and global loot modifiers): rolls its pools, writes its JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraftforge.common.loot.LootModifierManager;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(null, List.of(), null);

	private final LootContextParamSet type;
	private final List<LootPool> pools;
	private final ResourceLocation randomSequence;
	private ResourceLocation lootTableId;

	private LootTable(LootContextParamSet type, List<LootPool> pools, ResourceLocation randomSequence) {
		this.type = type;
		this.pools = List.copyOf(pools);
		this.randomSequence = randomSequence;
	}

	public static Builder m_79147_() {
		return new Builder();
	}

	/**
	 * Runs no table-level loot functions and splits no stacks, unlike Minecraft's, then hands the
	 * loot to the global loot modifiers under this table's id.
	 */
	public ObjectArrayList<ItemStack> getRandomItems(LootContext ctx) {
		ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
		pools.forEach(pool -> pool.addRandomItems(loot::add, ctx));
		return LootModifierManager.modifyLoot(lootTableId, loot, ctx);
	}

	public void setLootTableId(ResourceLocation id) {
		if (lootTableId != null) throw new IllegalStateException("Attempted to rename loot table from '" + lootTableId + "' to '" + id + "'");
		this.lootTableId = id;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (type != null) json.addProperty("type", type.id().toString());
		if (!pools.isEmpty()) {
			JsonArray array = new JsonArray();
			pools.forEach(p -> array.add(p.toJson()));
			json.add("pools", array);
		}
		if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
		return json;
	}

	public static class Builder {
		private final List<LootPool> pools = new ArrayList<>();
		private LootContextParamSet type;
		private ResourceLocation randomSequence;

		public Builder m_79161_(LootPool.Builder pool) {
			pools.add(pool.build());
			return this;
		}

		public Builder setParamSet(LootContextParamSet type) {
			this.type = type;
			return this;
		}

		public Builder setRandomSequence(ResourceLocation randomSequence) {
			this.randomSequence = randomSequence;
			return this;
		}

		public LootTable build() {
			return new LootTable(type, pools, randomSequence);
		}
	}
}
