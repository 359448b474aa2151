package github.monkeybiznec.sniffing.api.io.gen.client;

import com.google.gson.JsonParser;
import github.monkeybiznec.sniffing.api.io.gen.client.item.ItemLayer;
import github.monkeybiznec.sniffing.api.io.gen.client.item.ItemParent;
import github.monkeybiznec.sniffing.api.io.gen.client.item.SLIBItemModelProvider;
import github.monkeybiznec.sniffing.core.init.SItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Runs an anonymous item model provider through a data generator into a temporary folder and
 * compares the JSON file it writes with the expected model. It also checks that
 * ModelManager.exist() passes a present model and throws for a missing one. Both sides are parsed
 * before comparing, so key order and whitespace don't matter.
 */
class ItemModelToolsTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void builderWritesParentLayersAndOverrides(@TempDir Path out) throws IOException {
		// The event is built by hand with an empty existing-file helper and an empty lookup
		// provider.
		GatherDataEvent event = new GatherDataEvent(new DataGenerator(out), new ExistingFileHelper(List.of()),
				CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true, true);
		new SLIBItemModelProvider(event, "sniffing") {
			@Override
			protected void registerModels() {
				// Texture paths given without a namespace are written with "sniffing:" in front.
				// The override maps predicate sniffing:lit at 0.5 to the bulbstick_seed_lit model.
				tools.builder(SItems.BULBSTICK_SEED).parent(ItemParent.HANDHELD)
						.layer(new ItemLayer("layer0", "item/bulbstick_seed")).layer(new ItemLayer("layer1", "item/glow"))
						.override(tools.getModels().item("bulbstick_seed_lit"), 0.5F, new ResourceLocation("sniffing", "lit")).build();
			}
		}.m_213708_(CachedOutput.NO_CACHE).join();
		// The output path follows assets/sniffing/models/item/ plus the item's name and ".json".
		assertEquals(JsonParser.parseString("""
				{"parent": "minecraft:item/handheld",
				 "textures": {"layer0": "sniffing:item/bulbstick_seed", "layer1": "sniffing:item/glow"},
				 "overrides": [{"predicate": {"sniffing:lit": 0.5}, "model": "sniffing:item/bulbstick_seed_lit"}]}"""),
				JsonParser.parseString(Files.readString(out.resolve("assets/sniffing/models/item/bulbstick_seed.json"))));
	}

	@Test
	void existChecksTheModelIsThere() {
		ModelManager models = new ModelManager("sniffing");
		// exist() returns the model itself when the file is found, so its location can be read
		// directly.
		assertEquals(new ResourceLocation("sniffing", "item/jellyboo_pod"), models.item("jellyboo_pod").exist().getLocation());
		assertThrows(IllegalStateException.class, () -> models.block("no_such_model").exist());
	}
}
