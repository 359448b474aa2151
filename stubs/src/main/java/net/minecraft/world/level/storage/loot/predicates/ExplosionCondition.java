// Stand-in for Minecraft's ExplosionCondition: "survives_explosion", written by block loot tables.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public final class ExplosionCondition implements LootItemCondition {
	public static LootItemCondition.Builder survivesExplosion() {
		return ExplosionCondition::new;
	}

	/**
	 * Throws on every test; Minecraft's passes when no explosion is given.
	 */
	@Override
	public boolean test(LootContext ctx) {
		throw new UnsupportedOperationException("The stand-in host rolls no block loot: its loot contexts carry no explosion");
	}

	@Override
	public String getType() {
		return "minecraft:survives_explosion";
	}

	@Override
	public void serialize(JsonObject json) {
	}
}
