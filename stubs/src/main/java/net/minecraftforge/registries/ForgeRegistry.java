// Stand-in for Forge's ForgeRegistry: an ordered id -> entry map with the reverse lookup.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.*;
import java.util.function.BiConsumer;

public class ForgeRegistry<V> implements Iterable<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final BiConsumer<ResourceLocation, V> onAdd;

	public ForgeRegistry(ResourceKey<Registry<V>> key, BiConsumer<ResourceLocation, V> onAdd) {
		this.key = key;
		this.onAdd = onAdd;
	}

	public <T extends V> T register(ResourceLocation id, T value) {
		// There is no lock here, so late additions pass; Forge rejects entries added too late.
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
		byId.put(id, value);
		byValue.put(value, id);
		onAdd.accept(id, value);
		return value;
	}

	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	public ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	public V getValue(ResourceLocation id) {
		// Unknown ids give null; Forge returns a defaulted registry's default, such as air for
		// items.
		return byId.get(id);
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	public Collection<V> getValues() {
		return Collections.unmodifiableCollection(byId.values());
	}

	public Codec<V> getCodec() {
		return Codec.STRING.flatXmap(
				id -> byId.containsKey(new ResourceLocation(id)) ? DataResult.success(byId.get(new ResourceLocation(id))) : DataResult.error(() -> "Unknown registry key in " + key.m_135782_() + ": " + id),
				v -> byValue.containsKey(v) ? DataResult.success(byValue.get(v).toString()) : DataResult.error(() -> "Unknown registry element in " + key.m_135782_() + ": " + v));
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}
}
