// Stand-in for Minecraft's LootItemCondition: a test of a loot context, read from and written to JSON by its "condition" type.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootTableIdCondition;

import java.util.List;
import java.util.function.Predicate;

public interface LootItemCondition extends Predicate<LootContext> {
	String getType();

	void serialize(JsonObject json);

	default JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("condition", getType());
		serialize(json);
		return json;
	}

	static JsonArray toJson(List<LootItemCondition> conditions) {
		JsonArray array = new JsonArray();
		conditions.forEach(c -> array.add(c.toJson()));
		return array;
	}

	/**
	 * Reads only these two condition types and throws JsonParseException for any other, unlike
	 * Minecraft, which reads every registered type.
	 */
	static LootItemCondition fromJson(JsonObject json) {
		String type = new ResourceLocation(require(json, "condition").getAsString()).toString();
		return switch (type) {
			case "minecraft:random_chance" -> new LootItemRandomChanceCondition(require(json, "chance").getAsFloat());
			case "forge:loot_table_id" -> new LootTableIdCondition(new ResourceLocation(require(json, "loot_table_id").getAsString()));
			default -> throw new JsonParseException("Unknown loot condition type " + type);
		};
	}

	private static JsonElement require(JsonObject json, String key) {
		if (!json.has(key)) throw new JsonParseException("Missing " + key + " in " + json);
		return json.get(key);
	}

	@FunctionalInterface
	interface Builder {
		LootItemCondition m_6409_();
	}
}
