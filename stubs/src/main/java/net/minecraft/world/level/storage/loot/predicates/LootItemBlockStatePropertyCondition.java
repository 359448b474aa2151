// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: "block_state_property", written by block loot tables.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootItemBlockStatePropertyCondition implements LootItemCondition {
	private final Block block;
	private final StatePropertiesPredicate properties;

	private LootItemBlockStatePropertyCondition(Block block, StatePropertiesPredicate properties) {
		this.block = block;
		this.properties = properties;
	}

	public static Builder m_81769_(Block block) {
		return new Builder(block);
	}

	/**
	 * Throws on every test, whereas Minecraft's checks the block state in the loot context against
	 * this block and these properties.
	 */
	@Override
	public boolean test(LootContext ctx) {
		throw new UnsupportedOperationException("The stand-in host rolls no block loot: its loot contexts carry no block state");
	}

	@Override
	public String getType() {
		return "minecraft:block_state_property";
	}

	@Override
	public void serialize(JsonObject json) {
		json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
		if (properties != null) json.add("properties", properties.serializeToJson());
	}

	public static final class Builder implements LootItemCondition.Builder {
		private final Block block;
		private StatePropertiesPredicate properties;

		private Builder(Block block) {
			this.block = block;
		}

		public Builder m_81784_(StatePropertiesPredicate.Builder properties) {
			this.properties = properties.build();
			return this;
		}

		@Override
		public LootItemCondition m_6409_() {
			return new LootItemBlockStatePropertyCondition(block, properties);
		}
	}
}
