/*
 * Runs Forge data generation once, for the event bus of every loaded mod, into a JUnit temporary
 * folder, then checks the output. The first test checks the full list of files written and samples
 * the JSON in several of them. The other tests read crop blockstates and loot tables back. The
 * static out path is filled by run before any test, and the tests only read from it through json,
 * so they don't depend on one another's order. Expected sets and maps are TreeSet and TreeMap, so
 * equality ignores write order and a failure lists the paths sorted.
 */
package github.monkeybiznec.sniffing.io.gen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class DataRunnerTest {
	@TempDir
	static Path out;

	@BeforeAll
	static void run() {
		ModLoader.load(Dist.CLIENT, null);
		DatagenModLoader.runDatagen(ModList.get().getMods().stream().map(ModContainer::getEventBus).toList(), out);
	}

	/**
	 * Reads a generated file by its path relative to out and parses the root as a JSON object. A
	 * missing file throws an IOException, and a root that is not an object fails in
	 * getAsJsonObject.
	 */
	private static JsonObject json(String path) throws IOException {
		return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
	}

	@Test
	void writesWhatTheModGenerates() throws IOException {
		// The exact file set is 4 item models, 3 languages, 2 crop blockstates, 10 block loot
		// tables, 2 loot modifier files, 4 block tags and 2 item tags, 27 files in all. Any extra
		// or missing file fails the test.
		Set<String> expected = new TreeSet<>();
		for (String item : List.of("jellyboo_pod", "bulbstick_seed", "elevine_seed", "tarstem_seed"))
			expected.add("assets/sniffing/models/item/" + item + ".json");
		for (String lang : List.of("en_us", "ru_ru", "uk_ua")) expected.add("assets/sniffing/lang/" + lang + ".json");
		for (String block : List.of("jellyboo_crop", "bulbstick_crop")) expected.add("assets/sniffing/blockstates/" + block + ".json");
		for (String block : List.of("jellyboo", "jellyboo_crop", "bulbstick", "bulbstick_crop", "potted_bulbstick",
				"elevine_fire_head", "elevine_water_head", "tarstem", "tall_tarstem", "tarstem_crop"))
			expected.add("data/sniffing/loot_tables/blocks/" + block + ".json");
		expected.addAll(List.of("data/sniffing/loot_modifiers/sniffer_seeds.json", "data/forge/loot_modifiers/global_loot_modifiers.json"));
		for (String tag : List.of("crops", "small_flowers", "tall_flowers", "climbable")) expected.add("data/minecraft/tags/blocks/" + tag + ".json");
		for (String tag : List.of("small_flowers", "tall_flowers")) expected.add("data/minecraft/tags/items/" + tag + ".json");
		try (Stream<Path> files = Files.walk(out)) {
			// Only regular files count. Their paths are made relative to out, with backslashes
			// turned into slashes so the comparison is the same on Windows.
			assertEquals(expected, files.filter(Files::isRegularFile).map(p -> out.relativize(p).toString().replace('\\', '/')).collect(Collectors.toCollection(TreeSet::new)));
		}
		// Compared as parsed JSON trees, so whitespace and key order in the file don't matter.
		assertEquals(JsonParser.parseString("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"sniffing:item/jellyboo_pod\"}}"),
				json("assets/sniffing/models/item/jellyboo_pod.json"));
		assertEquals("Стручок желейника", json("assets/sniffing/lang/ru_ru.json").get("item.sniffing.jellyboo_pod").getAsString());
		assertEquals("Elevine Seed", json("assets/sniffing/lang/en_us.json").get("item.sniffing.elevine_seed").getAsString());
		assertEquals(JsonParser.parseString("{\"replace\":false,\"values\":[\"sniffing:tall_tarstem\"]}"), json("data/minecraft/tags/blocks/tall_flowers.json"));
		// Here the values array is compared as text, so the order of the three flowers is fixed as
		// well.
		assertEquals("[\"sniffing:jellyboo\",\"sniffing:bulbstick\",\"sniffing:tarstem\"]",
				json("data/minecraft/tags/items/small_flowers.json").get("values").toString());
		// The potted bulbstick table has two pools. The first entry of the first pool names the
		// pot and the first entry of the second names the bulbstick.
		assertEquals(List.of("minecraft:flower_pot", "sniffing:bulbstick"), json("data/sniffing/loot_tables/blocks/potted_bulbstick.json").getAsJsonArray("pools").asList().stream()
				.map(pool -> pool.getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString()).toList());
	}

	@Test
	void cropBlockstatesHaveAVariantPerAge() throws IOException {
		// Each string is a block name and its number of ages: jellyboo_crop has 4, bulbstick_crop
		// has 3.
		for (String crop : List.of("jellyboo_crop:4", "bulbstick_crop:3")) {
			String name = crop.split(":")[0];
			int ages = Integer.parseInt(crop.split(":")[1]);
			Map<String, String> variants = new TreeMap<>();
			json("assets/sniffing/blockstates/" + name + ".json").getAsJsonObject("variants").entrySet()
					.forEach(e -> variants.put(e.getKey(), e.getValue().getAsJsonObject().get("model").getAsString()));
			Map<String, String> expected = new TreeMap<>();
			// Ages start at 1, and the property name carries the count. For bulbstick_crop the
			// keys are age_3=1, age_3=2 and age_3=3, mapping to sniffing:block/bulbstick_crop_1 to
			// _3, with no age 0 and no other variants allowed.
			for (int age = 1; age <= ages; age++) expected.put("age_" + ages + "=" + age, "sniffing:block/" + name + "_" + age);
			assertEquals(expected, variants);
		}
	}

	@Test
	void cropLootDependsOnAgeAndPart() throws IOException {
		// Jellyboo crop: the lower half drops the pod at ages 1 to 3 and the jellyboo only at age
		// 4. No entry is conditioned on the upper half.
		assertEquals(List.of("sniffing:jellyboo_pod {age_4=1, half=lower}", "sniffing:jellyboo_pod {age_4=2, half=lower}",
				"sniffing:jellyboo_pod {age_4=3, half=lower}", "sniffing:jellyboo {age_4=4, half=lower}"), entries("jellyboo_crop"));
		// Tarstem crop: the bottom part drops the seed up to age 3, tarstem at 4 and tall tarstem
		// at 5.
		assertEquals(List.of("sniffing:tarstem_seed {age_5=1, part=bottom}", "sniffing:tarstem_seed {age_5=2, part=bottom}",
				"sniffing:tarstem_seed {age_5=3, part=bottom}", "sniffing:tarstem {age_5=4, part=bottom}",
				"sniffing:tall_tarstem {age_5=5, part=bottom}"), entries("tarstem_crop"));
	}

	/**
	 * Flattens every entry of every pool into "name {props}". props are the block-state properties
	 * of the entry's first condition. Each first condition must also name this same block, and an
	 * entry without a conditions array throws.
	 */
	private static List<String> entries(String block) throws IOException {
		List<String> entries = new ArrayList<>();
		for (JsonElement pool : json("data/sniffing/loot_tables/blocks/" + block + ".json").getAsJsonArray("pools"))
			for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
				JsonObject condition = entry.getAsJsonObject().getAsJsonArray("conditions").get(0).getAsJsonObject();
				assertEquals("sniffing:" + block, condition.get("block").getAsString());
				Map<String, String> props = new TreeMap<>();
				// The TreeMap sorts the property names, so the text is stable, for example
				// {age_4=1, half=lower}.
				condition.getAsJsonObject("properties").entrySet().forEach(e -> props.put(e.getKey(), e.getValue().getAsString()));
				entries.add(entry.getAsJsonObject().get("name").getAsString() + " " + props);
			}
		return entries;
	}
}
