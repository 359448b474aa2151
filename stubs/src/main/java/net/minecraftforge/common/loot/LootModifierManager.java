// Stand-in for Forge's LootModifierManager: loads the global loot modifiers from data packs as Forge does, and applies them to rolled loot.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LootModifierManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(LootModifierManager.class);
	private static Map<ResourceLocation, IGlobalLootModifier> modifiers;

	private LootModifierManager() {}

	/** Loads from the data packs on the class path of the loader (the mods' jars), in class path order. */
	public static synchronized void reload(ClassLoader packs) {
		try {
			List<ResourceLocation> locations = new ArrayList<>();
			for (URL url : Collections.list(packs.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
				// An unreadable or malformed list, or one missing "replace", throws out of reload
				// here, while Forge's manager logs the error for that list and goes on with the
				// rest.
				JsonObject json = read(url).getAsJsonObject();
				if (json.get("replace").getAsBoolean()) locations.clear();
				for (JsonElement entry : json.getAsJsonArray("entries")) {
					ResourceLocation location = new ResourceLocation(entry.getAsString());
					locations.remove(location);
					locations.add(location);
				}
			}
			Map<ResourceLocation, IGlobalLootModifier> loaded = new LinkedHashMap<>();
			for (ResourceLocation location : locations) {
				// The class loader gives the first copy on the class path, where Forge's resource
				// manager takes the copy from the top pack.
				URL url = packs.getResource("data/" + location.m_135827_() + "/loot_modifiers/" + location.m_135815_() + ".json");
				if (url == null) LOGGER.warn("Could not find GlobalLootModifier with json id {}", location);
				else IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, read(url))
						.resultOrPartial(error -> LOGGER.warn("Could not decode GlobalLootModifier with json id {} - error: {}", location, error))
						.ifPresent(modifier -> loaded.put(location, modifier));
			}
			modifiers = Collections.unmodifiableMap(loaded);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized Map<ResourceLocation, IGlobalLootModifier> getAllLootMods() {
		if (modifiers == null) reload(LootModifierManager.class.getClassLoader());
		return modifiers;
	}

	public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> loot, LootContext ctx) {
		ctx.setQueriedLootTableId(lootTableId);
		for (IGlobalLootModifier modifier : getAllLootMods().values()) loot = modifier.apply(loot, ctx);
		return loot;
	}

	private static JsonElement read(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader);
		}
	}
}
