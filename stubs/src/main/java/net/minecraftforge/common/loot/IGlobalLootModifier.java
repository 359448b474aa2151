// Stand-in for Forge's IGlobalLootModifier: changes rolled loot; DIRECT_CODEC reads and writes it by its codec's registered "type".
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public interface IGlobalLootModifier {
	Codec<IGlobalLootModifier> DIRECT_CODEC = new Codec<>() {
		@Override
		@SuppressWarnings("unchecked")
		public DataResult<JsonElement> encode(IGlobalLootModifier input) {
			return ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getCodec().encode(input.codec()).flatMap(type ->
					((Codec<IGlobalLootModifier>) input.codec()).encode(input).map(fields -> {
						JsonObject json = new JsonObject();
						json.add("type", type);
						fields.getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
						return json;
					}));
		}

		@Override
		public DataResult<IGlobalLootModifier> decode(JsonElement input) {
			return ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getCodec().fieldOf("type").codec().decode(input)
					.flatMap(codec -> codec.decode(input).map(modifier -> modifier));
		}
	};

	ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

	Codec<? extends IGlobalLootModifier> codec();
}
