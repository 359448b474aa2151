// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags whose entries are added as objects, named by their registry id.
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
	private final Function<T, ResourceLocation> keyExtractor;

	protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceLocation> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
		super(output, registryKey, lookupProvider, modId, existingFileHelper);
		this.keyExtractor = keyExtractor;
	}

	protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
		return new IntrinsicTagAppender<>(tag, getOrCreateRawBuilder(tag), keyExtractor);
	}

	/**
	 * Only plain entries can be added here. Minecraft's appender also takes other tags and
	 * optional entries.
	 */
	public static class IntrinsicTagAppender<T> {
		private final TagKey<T> tag;
		private final List<ResourceLocation> entries;
		private final Function<T, ResourceLocation> keyExtractor;

		IntrinsicTagAppender(TagKey<T> tag, List<ResourceLocation> entries, Function<T, ResourceLocation> keyExtractor) {
			this.tag = tag;
			this.entries = entries;
			this.keyExtractor = keyExtractor;
		}

		public IntrinsicTagAppender<T> m_255245_(T value) {
			ResourceLocation id = keyExtractor.apply(value);
			if (id == null) throw new IllegalStateException("Couldn't define tag " + tag.location() + ": " + value + " is not registered");
			entries.add(id);
			return this;
		}
	}
}
