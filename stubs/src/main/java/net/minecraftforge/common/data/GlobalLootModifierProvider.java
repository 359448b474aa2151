// Stand-in for Forge's GlobalLootModifierProvider: writes each added modifier's JSON and forge's global_loot_modifiers.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class GlobalLootModifierProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final Map<String, JsonElement> toSerialize = new LinkedHashMap<>();

	public GlobalLootModifierProvider(PackOutput output, String modid) {
		this.output = output;
		this.modid = modid;
	}

	protected abstract void start();

	public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
		toSerialize.put(modifier, IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, instance).getOrThrow(false, s -> {}));
	}

	@Override
	public CompletableFuture<?> m_213708_(CachedOutput cache) {
		start();
		Path data = output.m_247566_(PackOutput.Target.DATA_PACK);
		List<CompletableFuture<?>> futures = new ArrayList<>();
		JsonArray entries = new JsonArray();
		toSerialize.forEach((name, json) -> {
			entries.add(modid + ":" + name);
			futures.add(DataProvider.m_253162_(cache, json, data.resolve(modid).resolve("loot_modifiers").resolve(name + ".json")));
		});
		JsonObject forgeJson = new JsonObject();
		// Always false here, while Forge's provider has replacing(), which sets it true so that
		// entries from earlier packs are dropped.
		forgeJson.addProperty("replace", false);
		forgeJson.add("entries", entries);
		futures.add(DataProvider.m_253162_(cache, forgeJson, data.resolve("forge").resolve("loot_modifiers").resolve("global_loot_modifiers.json")));
		return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
	}

	@Override
	public String m_6055_() {
		return "Global Loot Modifiers : " + modid;
	}
}
