// Stand-in for Forge's BlockStateProvider: blockstates built in registerStatesAndModels, written to assets/<ns>/blockstates/.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class BlockStateProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

	public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
		this.output = output;
		this.modid = modid;
	}

	protected abstract void registerStatesAndModels();

	public VariantBlockStateBuilder getVariantBuilder(Block block) {
		return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
	}

	/**
	 * Writes only blockstate files; Forge's provider also writes the block and item models it
	 * builds.
	 */
	@Override
	public CompletableFuture<?> m_213708_(CachedOutput cache) {
		registeredBlocks.clear();
		registerStatesAndModels();
		return CompletableFuture.allOf(registeredBlocks.entrySet().stream().map(e -> {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(e.getKey());
			return DataProvider.m_253162_(cache, e.getValue().toJson(), output.m_247566_(PackOutput.Target.RESOURCE_PACK)
					.resolve(id.m_135827_()).resolve("blockstates").resolve(id.m_135815_() + ".json"));
		}).toArray(CompletableFuture[]::new));
	}

	@Override
	public String m_6055_() {
		return "Block States: " + modid;
	}
}
