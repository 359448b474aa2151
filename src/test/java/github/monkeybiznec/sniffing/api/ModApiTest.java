/*
 * Exercises the mod's shared API on the state left by a one-time client load. It covers mod name
 * and version lookup, resource location helpers, the proxy factory, entity renderer registration,
 * and the flammability and compost helpers. The proxy test builds its own entity register in a
 * separate namespace on a private EventBus. A renderer can only be bound once that register has
 * been filled.
 */
package github.monkeybiznec.sniffing.api;

import github.monkeybiznec.sniffing.Sniffing;
import github.monkeybiznec.sniffing.api.io.*;
import github.monkeybiznec.sniffing.client.SClientProxy;
import github.monkeybiznec.sniffing.core.init.*;
import github.monkeybiznec.sniffing.server.SServerProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** L6, L7 and L11: mod info, resource paths and registry keys, proxies and setup helpers. */
class ModApiTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void modInfoComesFromTheModList() {
		assertEquals("1.0.0", ModUtils.getVersion(Sniffing.ID));
		assertEquals("Sniffing", ModUtils.getName(Sniffing.ID));
		// For a mod id that isn't loaded, the version falls back to "0.0.0" and the name falls
		// back to the id itself.
		assertEquals("0.0.0", ModUtils.getVersion("h5_absent"));
		assertEquals("h5_absent", ModUtils.getName("h5_absent"));
	}

	@Test
	void resourcePathsAndRegistryKeys() {
		ModResources res = Sniffing.RESOURCE;
		// entity("a") adds the "textures/entity/" prefix and ".png" suffix. With Shader.CORE,
		// shader adds "shaders/core/" and ".json". mc uses the "minecraft" namespace.
		assertEquals(new ResourceLocation("sniffing", "textures/entity/a.png"), res.entity("a"));
		assertEquals(new ResourceLocation("sniffing", "shaders/core/a.json"), res.shader(ModResources.Shader.CORE, "a"));
		assertEquals(new ResourceLocation("minecraft", "a"), res.mc("a"));
		// ResourceType.get gives an object's registry key, so mod objects resolve through modLoc
		// and vanilla ones land in the minecraft namespace.
		assertEquals(res.modLoc("jellyboo_pod"), ResourceType.ITEM.get(SItems.JELLYBOO_POD.get()));
		assertEquals(res.modLoc("tarstem"), ResourceType.BLOCK.get(SBlocks.TARSTEM.get()));
		assertEquals(res.mc("ravager"), ResourceType.ENTITY.get(EntityType.RAVAGER));
		assertEquals(res.mc("glowing"), ResourceType.EFFECT.get(MobEffects.f_19619_));
	}

	/**
	 * A minimal renderer, so the test can tell by its class which renderer the dispatcher returns
	 * for the entity.
	 */
	static final class Renderer extends EntityRenderer<Ravager> {
		Renderer(EntityRendererProvider.Context context) {
			super(context);
		}
	}

	@Test
	void proxiesAndSetupHelpers() {
		// The load used Dist.CLIENT, so the factory is expected to call the client supplier.
		IModProxy proxy = IModProxy.create(SClientProxy::new, SServerProxy::new);
		assertInstanceOf(SClientProxy.class, proxy);
		DeferredRegister<EntityType<?>> types = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "h5m");
		RegistryObject<EntityType<Ravager>> beast = types.register("beast", () -> new EntityType<>(Ravager::new));
		EventBus bus = new EventBus();
		// The register only fills once a RegisterEvent for entity types is posted on the bus it is
		// attached to. beast.get() and addRenderer below come after this for that reason.
		types.register(bus);
		bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
		proxy.addRenderer(beast, Renderer::new);
		Ravager entity = beast.get().create(new Level(true, RandomSource.create(0)));
		// The dispatcher must hand back the renderer registered through the proxy for this
		// entity's type.
		assertInstanceOf(Renderer.class, Minecraft.m_91087_().m_91290_().m_114382_(entity));

		// The cast to BaseMod reaches the flammability and compost helpers on the loaded mod
		// instance.
		BaseMod<?> mod = (BaseMod<?>) ModList.get().getModContainerById(Sniffing.ID).orElseThrow().getMod();
		Block tarstem = SBlocks.TARSTEM.get();
		mod.makeFlammable(tarstem, 30, 60);
		// The ignite odds (30) and burn odds (60) are read back from the FireBlock in the same
		// order they were passed.
		assertEquals(30, ((FireBlock) Blocks.f_50083_).getIgniteOdds(tarstem));
		assertEquals(60, ((FireBlock) Blocks.f_50083_).getBurnOdds(tarstem));
		mod.addToComposter(SItems.TARSTEM_SEED.get(), 0.3F);
		// The 0.3 compost chance is stored in the ComposterBlock.f_51914_ map under the item.
		assertEquals(0.3F, ComposterBlock.f_51914_.getFloat(SItems.TARSTEM_SEED.get()));
		assertTrue(SLIBConstants.IDE, "tests run from the build's classes, not a production jar");
	}
}
