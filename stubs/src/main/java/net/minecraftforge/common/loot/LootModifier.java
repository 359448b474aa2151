// Stand-in for Forge's LootModifier: a global loot modifier applied only when all its conditions pass.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.List;

public abstract class LootModifier implements IGlobalLootModifier {
	public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
		@Override
		public DataResult<JsonElement> encode(LootItemCondition[] input) {
			return DataResult.success(LootItemCondition.toJson(List.of(input)));
		}

		@Override
		public DataResult<LootItemCondition[]> decode(JsonElement input) {
			try {
				JsonArray array = input.getAsJsonArray();
				LootItemCondition[] conditions = new LootItemCondition[array.size()];
				for (int i = 0; i < conditions.length; i++) conditions[i] = LootItemCondition.fromJson(array.get(i).getAsJsonObject());
				return DataResult.success(conditions);
			} catch (RuntimeException e) {
				return DataResult.error(() -> "Invalid loot conditions " + input + ": " + e.getMessage());
			}
		}
	};

	protected final LootItemCondition[] conditions;

	protected LootModifier(LootItemCondition[] conditionsIn) {
		this.conditions = conditionsIn;
	}

	protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
		return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
	}

	@Override
	public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		for (LootItemCondition condition : conditions) if (!condition.test(context)) return generatedLoot;
		return doApply(generatedLoot, context);
	}

	protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
