// Stand-in for Minecraft's Items: the vanilla items the mod's code and its jobs reach.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item BOWL = register("bowl", new Item(new Item.Properties()));
	public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));
	public static final Item f_42718_ = register("suspicious_stew", new SuspiciousStewItem(new Item.Properties().m_41487_(1)
			.food(new FoodProperties.Builder().nutrition(6).saturationMod(0.6F).build())));
	/**
	 * A plain item here: unlike Minecraft's, it gives no glass bottle back and cures no poison.
	 */
	public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41487_(16)
			.food(new FoodProperties.Builder().nutrition(6).saturationMod(0.1F).build())));
	/**
	 * In Minecraft these berries, and the cake, torchflower, seeds, pod and pitcher plant below,
	 * are block items; here they place nothing.
	 */
	public static final Item f_42780_ = register("sweet_berries", new Item(new Item.Properties()
			.food(new FoodProperties.Builder().nutrition(2).saturationMod(0.1F).build())));
	public static final Item f_42502_ = register("cake", new Item(new Item.Properties().m_41487_(1)));
	public static final Item FLOWER_POT = register("flower_pot", new BlockItem(Blocks.f_50276_, new Item.Properties()));
	public static final Item f_271471_ = register("torchflower", new Item(new Item.Properties()));
	public static final Item TORCHFLOWER_SEEDS = register("torchflower_seeds", new Item(new Item.Properties()));
	public static final Item f_276594_ = register("pitcher_pod", new Item(new Item.Properties()));
	public static final Item f_276698_ = register("pitcher_plant", new Item(new Item.Properties()));

	private Items() {}

	private static Item register(String name, Item item) {
		return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
	}
}
