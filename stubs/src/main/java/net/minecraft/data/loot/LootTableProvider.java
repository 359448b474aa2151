// Stand-in for Minecraft's LootTableProvider: runs its sub-providers and writes each table to data/<ns>/loot_tables/<path>.json.
package net.minecraft.data.loot;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class LootTableProvider implements DataProvider {
	private final PackOutput output;
	private final Set<ResourceLocation> requiredTables;
	private final List<SubProviderEntry> subProviders;

	public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
		this.output = output;
		this.requiredTables = requiredTables;
		this.subProviders = subProviders;
	}

	@Override
	public CompletableFuture<?> m_213708_(CachedOutput cache) {
		Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
		for (SubProviderEntry entry : subProviders)
			entry.provider().get().generate((id, builder) -> {
				if (tables.put(id, builder.setParamSet(entry.paramSet()).build()) != null) throw new IllegalStateException("Duplicate loot table " + id);
			});
		// No validation pass runs over the built tables as it does in Minecraft, so problems such
		// as unknown table references go unreported here.
		Set<ResourceLocation> missing = requiredTables.stream().filter(id -> !tables.containsKey(id)).collect(Collectors.toSet());
		if (!missing.isEmpty()) throw new IllegalStateException("Missing built-in loot tables: " + missing);
		return CompletableFuture.allOf(tables.entrySet().stream().map(e -> DataProvider.m_253162_(cache, e.getValue().toJson(),
				output.m_247566_(PackOutput.Target.DATA_PACK).resolve(e.getKey().m_135827_()).resolve("loot_tables").resolve(e.getKey().m_135815_() + ".json")))
				.toArray(CompletableFuture[]::new));
	}

	@Override
	public String m_6055_() {
		return "Loot Tables";
	}

	public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
	}
}
