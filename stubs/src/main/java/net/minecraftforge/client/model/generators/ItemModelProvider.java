// Stand-in for Forge's ItemModelProvider: item models built in registerModels, written to assets/<ns>/models/item/.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class ItemModelProvider implements DataProvider {
	private final PackOutput output;
	protected final String modid;
	protected final ExistingFileHelper existingFileHelper;
	private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

	public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
		this.existingFileHelper = existingFileHelper;
	}

	protected abstract void registerModels();

	public ItemModelBuilder getBuilder(String path) {
		ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
		if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), "item/" + loc.m_135815_());
		existingFileHelper.trackGenerated(loc, ModelFile.MODEL);
		return generatedModels.computeIfAbsent(loc, ItemModelBuilder::new);
	}

	@Override
	public CompletableFuture<?> m_213708_(CachedOutput cache) {
		generatedModels.clear();
		registerModels();
		return CompletableFuture.allOf(generatedModels.entrySet().stream().map(e -> DataProvider.m_253162_(cache, e.getValue().toJson(),
				output.m_247566_(PackOutput.Target.RESOURCE_PACK).resolve(e.getKey().m_135827_()).resolve("models").resolve(e.getKey().m_135815_() + ".json")))
				.toArray(CompletableFuture[]::new));
	}

	@Override
	public String m_6055_() {
		return "Item Models: " + modid;
	}
}
