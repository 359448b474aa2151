// Stand-in for Minecraft's BlockLootSubProvider (with Forge's getKnownBlocks): block loot tables by block, each known block needing one.
package net.minecraft.data.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
	protected final Set<Item> explosionResistant;
	protected final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

	/**
	 * enabledFeatures is ignored, so generate demands a table for every known block. Minecraft
	 * skips blocks whose features are disabled.
	 */
	protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
		this.explosionResistant = explosionResistant;
	}

	protected abstract void m_245660_();

	protected Iterable<Block> getKnownBlocks() {
		return ForgeRegistries.BLOCKS;
	}

	protected <T extends ConditionUserBuilder<T>> T m_247733_(ItemLike item, ConditionUserBuilder<T> builder) {
		return explosionResistant.contains(item.m_5456_()) ? builder.unwrap() : builder.m_79080_(ExplosionCondition.survivesExplosion());
	}

	public LootTable.Builder m_247033_(ItemLike item) {
		return LootTable.m_79147_().m_79161_(m_247733_(item, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item))));
	}

	protected LootTable.Builder m_245602_(ItemLike flower) {
		return LootTable.m_79147_()
				.m_79161_(m_247733_(Blocks.f_50276_, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(Blocks.f_50276_))))
				.m_79161_(m_247733_(flower, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(flower))));
	}

	protected void m_245724_(Block block) {
		m_247577_(block, m_247033_(block));
	}

	protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
		m_247577_(block, factory.apply(block));
	}

	protected void m_247577_(Block block, LootTable.Builder builder) {
		map.put(lootTable(block), builder);
	}

	@Override
	public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
		m_245660_();
		for (Block block : getKnownBlocks()) {
			LootTable.Builder builder = map.remove(lootTable(block));
			if (builder == null) throw new IllegalStateException("Missing loottable '" + lootTable(block) + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
			output.accept(lootTable(block), builder);
		}
		if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
	}

	/**
	 * The id is built from the registry name. Minecraft reads each block's own loot table id,
	 * which can differ, and skips blocks set to drop nothing.
	 */
	private static ResourceLocation lootTable(Block block) {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
		return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
	}
}
