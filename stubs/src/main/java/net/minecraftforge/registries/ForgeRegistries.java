// Stand-in for Forge's ForgeRegistries: the registries the mod touches, in the order the loader fills them.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Holds only these registries, far fewer than Forge's ForgeRegistries, and ALL has no Forge
 * counterpart.
 */
public final class ForgeRegistries {
	/** Every registry, blocks first, then items, then the rest: the order of RegisterEvent. */
	public static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

	public static final ForgeRegistry<Block> BLOCKS = make(Keys.BLOCKS, (id, b) -> {});
	public static final ForgeRegistry<Item> ITEMS = make(Keys.ITEMS, (id, item) -> {
		if (item instanceof BlockItem blockItem) blockItem.registerBlocks(Item.f_41373_, item);
	});
	public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Keys.ENTITY_TYPES, (id, e) -> {});
	public static final ForgeRegistry<MobEffect> MOB_EFFECTS = make(Keys.MOB_EFFECTS, (id, e) -> {});
	public static final ForgeRegistry<Enchantment> ENCHANTMENTS = make(Keys.ENCHANTMENTS, (id, e) -> {});
	public static final ForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
			make(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, (id, c) -> {});

	private ForgeRegistries() {}

	private static <V> ForgeRegistry<V> make(ResourceKey<Registry<V>> key, BiConsumer<ResourceLocation, V> onAdd) {
		ForgeRegistry<V> registry = new ForgeRegistry<>(key, onAdd);
		ALL.add(registry);
		return registry;
	}

	public static final class Keys {
		public static final ResourceKey<Registry<Block>> BLOCKS = key("block");
		public static final ResourceKey<Registry<Item>> ITEMS = key("item");
		public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
		public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
		public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = key("enchantment");
		public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
				ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));

		private Keys() {}

		private static <T> ResourceKey<Registry<T>> key(String name) {
			return ResourceKey.createRegistryKey(new ResourceLocation(name));
		}
	}
}
