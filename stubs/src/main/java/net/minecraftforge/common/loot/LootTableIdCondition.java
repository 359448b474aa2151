// Stand-in for Forge's LootTableIdCondition: "forge:loot_table_id", passes when the rolled loot table has the given id.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
	public static final ResourceLocation UNKNOWN_LOOT_TABLE = new ResourceLocation("forge", "unknown_loot_table");

	@Override
	public boolean test(LootContext ctx) {
		return ctx.getQueriedLootTableId().equals(targetLootTableId);
	}

	@Override
	public String getType() {
		return "forge:loot_table_id";
	}

	@Override
	public void serialize(JsonObject json) {
		json.addProperty("loot_table_id", targetLootTableId.toString());
	}

	public static class Builder implements LootItemCondition.Builder {
		private final ResourceLocation targetLootTableId;

		public Builder(ResourceLocation targetLootTableId) {
			this.targetLootTableId = targetLootTableId;
		}

		@Override
		public LootItemCondition m_6409_() {
			return new LootTableIdCondition(targetLootTableId);
		}
	}
}
