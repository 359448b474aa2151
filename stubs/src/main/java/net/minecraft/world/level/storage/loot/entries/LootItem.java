// Stand-in for Minecraft's LootItem: the "minecraft:item" entry, one stack of its item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.List;
import java.util.function.Consumer;

/**
 * Always gives one stack of count 1, as no loot functions can change it, unlike Minecraft's item
 * entry.
 */
public class LootItem extends LootPoolSingletonContainer {
	private final Item item;

	private LootItem(Item item, List<LootItemCondition> conditions) {
		super(conditions);
		this.item = item;
	}

	public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
		return new ItemBuilder(item.m_5456_());
	}

	@Override
	public void createItemStack(Consumer<ItemStack> output, LootContext ctx) {
		output.accept(new ItemStack(item));
	}

	@Override
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:item");
		if (!conditions.isEmpty()) json.add("conditions", LootItemCondition.toJson(conditions));
		json.addProperty("name", ForgeRegistries.ITEMS.getKey(item).toString());
		return json;
	}

	private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
		private final Item item;

		private ItemBuilder(Item item) {
			this.item = item;
		}

		@Override
		public ItemBuilder unwrap() {
			return this;
		}

		@Override
		public LootPoolSingletonContainer build() {
			return new LootItem(item, conditions);
		}
	}
}
