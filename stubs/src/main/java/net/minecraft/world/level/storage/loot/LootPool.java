// Stand-in for Minecraft's LootPool: rolls its entries the given number of times when its conditions pass.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LootPool {
	private final ConstantValue rolls;
	private final List<LootPoolSingletonContainer> entries;
	private final List<LootItemCondition> conditions;

	private LootPool(ConstantValue rolls, List<LootPoolSingletonContainer> entries, List<LootItemCondition> conditions) {
		this.rolls = rolls;
		this.entries = List.copyOf(entries);
		this.conditions = List.copyOf(conditions);
	}

	public static Builder m_79043_() {
		return new Builder();
	}

	public void addRandomItems(Consumer<ItemStack> output, LootContext ctx) {
		if (!conditions.stream().allMatch(c -> c.test(ctx))) return;
		// Picks uniformly among the usable entries with no weight or quality, unlike Minecraft's
		// weighted pick; this pool also has no loot functions, and its bonus rolls are always
		// zero.
		for (int i = rolls.getInt(ctx); i > 0; i--) {
			List<LootPoolSingletonContainer> usable = entries.stream().filter(e -> e.canRun(ctx)).toList();
			if (!usable.isEmpty())
				usable.get(usable.size() == 1 ? 0 : ctx.m_230907_().m_188503_(usable.size())).createItemStack(output, ctx);
		}
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("rolls", rolls.value());
		json.addProperty("bonus_rolls", 0.0F);
		JsonArray array = new JsonArray();
		entries.forEach(e -> array.add(e.toJson()));
		json.add("entries", array);
		if (!conditions.isEmpty()) json.add("conditions", LootItemCondition.toJson(conditions));
		return json;
	}

	public static class Builder implements ConditionUserBuilder<Builder> {
		private ConstantValue rolls = ConstantValue.m_165692_(1.0F);
		private final List<LootPoolSingletonContainer> entries = new ArrayList<>();
		private final List<LootItemCondition> conditions = new ArrayList<>();

		public Builder m_165133_(ConstantValue rolls) {
			this.rolls = rolls;
			return this;
		}

		public Builder m_79076_(LootPoolSingletonContainer.Builder<?> entry) {
			entries.add(entry.build());
			return this;
		}

		@Override
		public Builder m_79080_(LootItemCondition.Builder condition) {
			conditions.add(condition.m_6409_());
			return this;
		}

		@Override
		public Builder unwrap() {
			return this;
		}

		public LootPool build() {
			return new LootPool(rolls, entries, conditions);
		}
	}
}
