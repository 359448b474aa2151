package github.monkeybiznec.sniffing.api.server.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import github.monkeybiznec.sniffing.core.init.SItems;
import github.monkeybiznec.sniffing.io.gen.server.loot.SGlobalLootModifierProvider;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Assertions;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Runs the global loot modifier data provider into a temporary folder and loads the written
 * modifiers from there. It then rolls the sniffer digging table 4000 times on a server level to
 * measure how often the mod's four seeds come out. It also checks that an unrelated table keeps
 * its drop and that a modifier with chance 0 leaves loot alone. Finally it checks that the written
 * JSON decodes to a modifier that encodes back to the same JSON.
 */
class SnifferLootTest {
	/**
	 * A static temporary folder shared by the one-time setup and every test, holding the generated
	 * data files.
	 */
	@TempDir
	static Path out;
	static ServerLevel level;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load(Dist.CLIENT, null);
		// join() waits for the files to be written before the reload below reads them.
		new SGlobalLootModifierProvider(new GatherDataEvent(new DataGenerator(out), null, null, true, false))
				.m_213708_(CachedOutput.NO_CACHE).join();
		// The class loader has a null parent, so the modifier resources come from the generated
		// folder rather than the test classpath.
		LootModifierManager.reload(new URLClassLoader(new URL[]{out.toUri().toURL()}, null));
		level = new MinecraftServer(0).overworld();
	}

	static JsonElement read(String path) throws Exception {
		return JsonParser.parseString(Files.readString(out.resolve(path)));
	}

	@Test
	void snifferDigsFindTheModsSeedsSixtyPercentOfTheTimeAndOtherTablesAreUntouched() {
		LootTable dig = level.getServer().getLootData().getLootTable(BuiltInLootTables.SNIFFER_DIGGING);
		List<Item> seeds = List.of(SItems.JELLYBOO_POD.get(), SItems.BULBSTICK_SEED.get(), SItems.ELEVINE_SEED.get(), SItems.TARSTEM_SEED.get());
		// A fixed seed of 42 keeps the rolls and counts repeatable.
		RandomSource random = RandomSource.create(42);
		Map<Item, Integer> found = new HashMap<>();
		int digs = 4000;
		for (int i = 0; i < digs; i++) {
			List<ItemStack> loot = dig.getRandomItems(new LootContext(level, random));
			// Each dig must yield exactly one stack, so a mod seed takes the place of the vanilla
			// result rather than adding to it.
			assertEquals(1, loot.size());
			found.merge(loot.get(0).m_41720_(), 1, Integer::sum);
		}
		int modSeeds = seeds.stream().mapToInt(s -> found.getOrDefault(s, 0)).sum();
		// 0.6 of 4000 is 2400 mod seeds, and the 0.03 delta allows between 2280 and 2520.
		assertEquals(0.6, modSeeds / (double) digs, 0.03);
		// Each of the four seeds must appear more than 400 times (digs / 10). A seed never found
		// would make found.get return null and fail here.
		seeds.forEach(s -> assertTrue(found.get(s) > digs / 10, s + " found " + found.get(s)));
		// Every dig without a mod seed must be one of the two vanilla items.
		assertEquals(digs - modSeeds, found.get(Items.TORCHFLOWER_SEEDS) + found.get(Items.f_276594_));

		LootTable other = LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(Items.f_42780_))).build();
		// An id other than the sniffer table's, so all 50 rolls must give only the table's single
		// item.
		other.setLootTableId(new ResourceLocation("blocks/sweet_berry_bush"));
		for (int i = 0; i < 50; i++)
			assertEquals(List.of(Items.f_42780_), other.getRandomItems(new LootContext(level, random)).stream().map(ItemStack::m_41720_).toList());

		ObjectArrayList<ItemStack> dug = new ObjectArrayList<>(List.of(new ItemStack(Items.TORCHFLOWER_SEEDS)));
		// A chance of 0F leaves the single torchflower seed in the list unchanged.
		new AddSnifferLootModifier(new LootItemCondition[0], seeds, 0F).apply(dug, new LootContext(level, random));
		assertEquals(List.of(Items.TORCHFLOWER_SEEDS), dug.stream().map(ItemStack::m_41720_).toList());
	}

	@Test
	void theDataRunWritesTheModifierAndDecodingItGivesAnEqualModifier() throws Exception {
		// The global file lists only sniffing:sniffer_seeds, with replace set to false.
		assertEquals(JsonParser.parseString("{\"replace\":false,\"entries\":[\"sniffing:sniffer_seeds\"]}"),
				read("data/forge/loot_modifiers/global_loot_modifiers.json"));
		JsonElement written = read("data/sniffing/loot_modifiers/sniffer_seeds.json");
		// The type names the add_sniffer_seed serializer, which the mod registers.
		assertEquals("sniffing:add_sniffer_seed", written.getAsJsonObject().get("type").getAsString());
		AddSnifferLootModifier decoded = (AddSnifferLootModifier) IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, written)
				.getOrThrow(false, Assertions::fail);
		assertEquals(List.of(SItems.JELLYBOO_POD.get(), SItems.BULBSTICK_SEED.get(), SItems.ELEVINE_SEED.get(), SItems.TARSTEM_SEED.get()), decoded.getResults());
		assertEquals(1.0F, decoded.getChance());
		JsonElement encoded = IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, decoded).result().orElseThrow();
		// Both sides are parsed JSON, so the comparison is structural rather than textual.
		assertEquals(written, JsonParser.parseString(encoded.toString()));
	}
}
