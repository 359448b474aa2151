/*
 * Tests the mod's client side after Forge's client mod loading. They check that the mod's items
 * appear in a creative tab in a set order, and that its render hook picks the render type and
 * buffer for bulbstick items. The static flag cancelPre is shared between the tests and the
 * RenderItemEvent.Pre listener added once in load, so while it is true every render in this class
 * is cancelled. render records each render type the renderer asks its buffer source for, so an
 * empty list means no buffer was requested at all.
 */
package github.monkeybiznec.sniffing.client.event;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import github.monkeybiznec.sniffing.api.client.event.RenderItemEvent;
import github.monkeybiznec.sniffing.client.render.SRenderTypes;
import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.core.init.SItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BakedQuad;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SClientEventsTest {
	/**
	 * Read by onPre on every render; a test that sets it must clear it again, as the finally block
	 * below does, or later renders in the class stay cancelled.
	 */
	static boolean cancelPre;

	/**
	 * Minimal model with one quad of four corners (twelve floats, three per corner) and a single
	 * render type. The renderer therefore has exactly one type to ask for unless the mod's hook
	 * replaces it.
	 */
	record Model(RenderType type) implements BakedModel {
		public List<BakedQuad> getQuads() {
			return List.of(new BakedQuad(new float[]{0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0}, -1));
		}

		public List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) {
			return List.of(type);
		}
	}

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
		// Added to the global Forge bus, so it stays registered for the rest of the run, not only
		// for this class.
		MinecraftForge.EVENT_BUS.addListener(SClientEventsTest::onPre);
	}

	static void onPre(RenderItemEvent.Pre event) {
		event.setCanceled(cancelPre);
	}

	/**
	 * Unwraps a registry entry of either a block or an item through ItemLike's m_5456_, so entries
	 * from SBlocks and SItems compare alike as Item.
	 */
	static Item item(RegistryObject<?> o) {
		return ((ItemLike) o.get()).m_5456_();
	}

	@Test
	void naturalBlocksTabPlacesTheModsItemsAfterTheirVanillaNeighbours() {
		// The whole tab list is compared, so the tab must hold exactly these eleven entries, each
		// mod entry placed right after its vanilla neighbour.
		assertEquals(List.of(Items.f_271471_, item(SBlocks.BULBSTICK), Items.f_276698_, item(SBlocks.JELLYBOO), item(SBlocks.TARSTEM),
						item(SBlocks.TALL_TARSTEM), Items.f_276594_, item(SItems.JELLYBOO_POD), item(SItems.BULBSTICK_SEED),
						item(SItems.ELEVINE_SEED), item(SItems.TARSTEM_SEED)),
				CreativeModeTabs.tab(CreativeModeTabs.f_256776_).getDisplayItems().stream().map(ItemStack::m_41720_).toList());
	}

	/**
	 * Renders the item in the GUI context with a buffer source lambda that logs each requested
	 * type and returns a fresh BufferBuilder of capacity 64. The result is the ordered list of
	 * types asked for, duplicates kept.
	 */
	List<RenderType> render(RegistryObject<?> item) {
		List<RenderType> asked = new ArrayList<>();
		Minecraft.m_91087_().m_91291_().m_115143_(new ItemStack(item(item)), ItemDisplayContext.GUI, false, new PoseStack(),
				type -> { asked.add(type); return new BufferBuilder(64); }, 0xF000F0, 0, new Model(RenderType.m_110463_()));
		return asked;
	}

	@Test
	void bulbstickItemsRenderWithTheColorshiftTypeInAFixedBuffer() {
		// Both the seed item and the bulbstick block's item get the colorshift type in place of
		// the model's own, while the jellyboo pod keeps the model's type.
		assertEquals(List.of(SRenderTypes.BULBSTICK_SEED_COLORSHIFT), render(SItems.BULBSTICK_SEED));
		assertEquals(List.of(SRenderTypes.BULBSTICK_SEED_COLORSHIFT), render(SBlocks.BULBSTICK));
		assertEquals(List.of(RenderType.m_110463_()), render(SItems.JELLYBOO_POD));
		cancelPre = true;
		try {
			assertEquals(List.of(), render(SItems.BULBSTICK_SEED));
		} finally {
			cancelPre = false;
		}

		// The second half uses the real buffer source from m_91269_().m_110104_() so the builder
		// that serves the colorshift type can be inspected.
		MultiBufferSource.BufferSource source = Minecraft.m_91087_().m_91269_().m_110104_();
		Minecraft.m_91087_().m_91291_().m_115143_(new ItemStack(item(SItems.BULBSTICK_SEED)), ItemDisplayContext.GUI, false,
				new PoseStack(), source, 0xF000F0, 0, new Model(RenderType.m_110463_()));
		// Cast to the stub BufferBuilder to read its recorded vertices; it must be a different
		// builder from the one for BULBSTICK_COLORSHIFT.
		BufferBuilder fixed = (BufferBuilder) source.m_6299_(SRenderTypes.BULBSTICK_SEED_COLORSHIFT);
		assertNotSame(fixed, source.m_6299_(SRenderTypes.BULBSTICK_COLORSHIFT));
		// Four vertices, one per corner of the model's single quad.
		assertEquals(4, fixed.vertices().size());
		// m_109912_ on that type must empty the same builder object that was just filled.
		source.m_109912_(SRenderTypes.BULBSTICK_SEED_COLORSHIFT);
		assertTrue(fixed.vertices().isEmpty());
	}
}
