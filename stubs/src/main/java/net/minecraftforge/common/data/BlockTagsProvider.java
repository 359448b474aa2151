// Stand-in for Forge's BlockTagsProvider: block tags, entries named by their registry id.
package net.minecraftforge.common.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.concurrent.CompletableFuture;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
	public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		super(output, ForgeRegistries.Keys.BLOCKS, lookupProvider, ForgeRegistries.BLOCKS::getKey, modId, existingFileHelper);
	}
}
