// Stand-in for Minecraft's ItemTagsProvider (Forge's constructor): item tags, handed the block tags as vanilla does.
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.concurrent.CompletableFuture;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
	/**
	 * blockTags is ignored. Minecraft's version uses it to copy block tags into item tags.
	 */
	public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
		super(output, ForgeRegistries.Keys.ITEMS, lookupProvider, ForgeRegistries.ITEMS::getKey, modId, existingFileHelper);
	}
}
