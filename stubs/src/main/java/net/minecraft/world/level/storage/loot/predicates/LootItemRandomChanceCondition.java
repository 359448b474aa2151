// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given chance.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
	public static LootItemCondition.Builder m_81927_(float chance) {
		return () -> new LootItemRandomChanceCondition(chance);
	}

	@Override
	public boolean test(LootContext ctx) {
		return ctx.m_230907_().m_188501_() < chance;
	}

	@Override
	public String getType() {
		return "minecraft:random_chance";
	}

	@Override
	public void serialize(JsonObject json) {
		json.addProperty("chance", chance);
	}
}
