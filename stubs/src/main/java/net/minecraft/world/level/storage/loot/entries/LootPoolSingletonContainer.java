// Stand-in for Minecraft's LootPoolSingletonContainer: a pool entry giving one stack, usable when its conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Carries no weight, quality or loot functions, unlike Minecraft's, so a pool treats every entry
 * alike.
 */
public abstract class LootPoolSingletonContainer {
	protected final List<LootItemCondition> conditions;

	protected LootPoolSingletonContainer(List<LootItemCondition> conditions) {
		this.conditions = List.copyOf(conditions);
	}

	public boolean canRun(LootContext ctx) {
		return conditions.stream().allMatch(c -> c.test(ctx));
	}

	public abstract void createItemStack(Consumer<ItemStack> output, LootContext ctx);

	public abstract JsonObject toJson();

	public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
		protected final List<LootItemCondition> conditions = new ArrayList<>();

		@Override
		public T m_79080_(LootItemCondition.Builder condition) {
			conditions.add(condition.m_6409_());
			return unwrap();
		}

		public abstract LootPoolSingletonContainer build();
	}
}
