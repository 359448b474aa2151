/*
 * Loads the mod on the client side, then checks three results: the mod container holds a Sniffing
 * instance, the registries hold exactly the expected blocks, items and loot modifier serializer,
 * and the setup work has run. The setup work is judged by its effects. The bulbstick gets a potted
 * form in the flower pot, two blocks get their render layers, and the colorshift type is added to
 * ChunkLayerManager.
 */
package github.monkeybiznec.sniffing;

import github.monkeybiznec.sniffing.api.client.render.ChunkLayerManager;
import github.monkeybiznec.sniffing.client.render.SRenderTypes;
import github.monkeybiznec.sniffing.core.init.SBlocks;

import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * M1: the host loads the mod through its {@code @Mod} class, fills its registers and runs its setup work.
 */
class SniffingTest {
	/**
	 * Runs once for the class, so the single test sees the registries and setup state left by this
	 * load.
	 */
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	/**
	 * Keeps only keys whose m_135827_() equals Sniffing.ID, maps each to its m_135815_() value and
	 * sorts them, so the expected lists below are alphabetical and don't depend on registration
	 * order.
	 */
	private static List<String> ids(ForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals(Sniffing.ID)).map(ResourceLocation::m_135815_).sorted().toList();
	}

	@Test
	void loadsRegistersAndSetsUp() {
		assertTrue(ModList.get().getModContainerById(Sniffing.ID).orElseThrow().getMod() instanceof Sniffing);
		// Twelve blocks against eight items. The crop, potted and elevine head and body blocks
		// have no item of the same name, while bulbstick_seed, elevine_seed, jellyboo_pod and
		// tarstem_seed are items with no block of that name.
		assertEquals(List.of("bulbstick", "bulbstick_crop", "elevine_fire_body", "elevine_fire_head", "elevine_water_body",
				"elevine_water_head", "jellyboo", "jellyboo_crop", "potted_bulbstick", "tall_tarstem", "tarstem", "tarstem_crop"),
				ids(ForgeRegistries.BLOCKS));
		assertEquals(List.of("bulbstick", "bulbstick_seed", "elevine_seed", "jellyboo", "jellyboo_pod", "tall_tarstem", "tarstem", "tarstem_seed"),
				ids(ForgeRegistries.ITEMS));
		assertEquals(List.of("add_sniffer_seed"), ids(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));

		// common setup's enqueued work: the flower pot; client setup's: the client proxy's render layers
		assertSame(SBlocks.POTTED_BULBSTICK.get(),
				((FlowerPotBlock) Blocks.f_50276_).getFullPotsView().get(SBlocks.BULBSTICK.getId()).get());
		// The bulbstick uses the custom colorshift type, while the elevine water head gets the
		// vanilla RenderType.m_110463_().
		assertSame(SRenderTypes.BULBSTICK_COLORSHIFT, ItemBlockRenderTypes.getRenderLayer(SBlocks.BULBSTICK.get()));
		assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(SBlocks.ELEVINE_WATER_HEAD.get()));
		assertTrue(ChunkLayerManager.getRegisteredLayers().contains(SRenderTypes.BULBSTICK_COLORSHIFT));
	}
}
