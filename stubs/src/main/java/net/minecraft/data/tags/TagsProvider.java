// Stand-in for Minecraft's TagsProvider (Forge's constructor): collects tags in addTags and writes data/<ns>/tags/<registry>s/<tag>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class TagsProvider<T> implements DataProvider {
	private final PackOutput output;
	protected final ResourceKey<? extends Registry<T>> registryKey;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	protected final String modId;
	private final Map<ResourceLocation, List<ResourceLocation>> builders = new LinkedHashMap<>();
	private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.registryKey = registryKey;
		this.lookupProvider = lookupProvider;
		this.modId = modId;
	}

	protected abstract void m_6577_(HolderLookup.Provider provider);

	protected List<ResourceLocation> getOrCreateRawBuilder(TagKey<T> tag) {
		return builders.computeIfAbsent(tag.location(), id -> new ArrayList<>());
	}

	public CompletableFuture<TagLookup<T>> m_274426_() {
		return contents;
	}

	@Override
	public CompletableFuture<?> m_213708_(CachedOutput cache) {
		return lookupProvider.thenCompose(lookup -> {
			builders.clear();
			m_6577_(lookup);
			contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
			String dir = "tags/" + registryKey.m_135782_().m_135815_() + "s";
			List<CompletableFuture<?>> saves = new ArrayList<>();
			// Entries are written without checking that they exist. Minecraft fails when a tag
			// names an element or tag that is neither registered nor known to the
			// ExistingFileHelper.
			builders.forEach((id, values) -> {
				JsonObject json = new JsonObject();
				json.addProperty("replace", false);
				JsonArray array = new JsonArray();
				values.forEach(value -> array.add(value.toString()));
				json.add("values", array);
				saves.add(DataProvider.m_253162_(cache, json, output.m_247566_(PackOutput.Target.DATA_PACK)
						.resolve(id.m_135827_()).resolve(dir).resolve(id.m_135815_() + ".json")));
			});
			return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String m_6055_() {
		return "Tags for " + registryKey.m_135782_() + " mod id " + modId;
	}

	public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<ResourceLocation>>> {
	}
}
