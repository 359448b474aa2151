package github.monkeybiznec.sniffing.api.client.render.shader;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import github.monkeybiznec.sniffing.client.SClientProxy;
import github.monkeybiznec.sniffing.client.render.SRenderTypes;
import net.minecraft.ReportedException;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL20;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Checks that the colorshift shader programs link in GL and that their render type binds them. It
 * also checks that a shader which can't be loaded turns the shader registration event into a crash
 * report naming its path, vertex format and entry index. Shaders.INSTANCE is shared across tests,
 * so the failing test removes the entry it added.
 */
class ShadersTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void colorshiftShadersAreCompiledAndUsedByTheirRenderTypes() {
		// Each handle's program must report a successful GL link status.
		for (Shaders.ShaderHandle handle : new Shaders.ShaderHandle[]{SClientProxy.BULBSTICK_SEED_COLORSHIFT, SClientProxy.BULBSTICK_BLOCK_SHADER})
			assertEquals(GL20.GL_TRUE, GL20.glGetProgrami(handle.getInst().getId(), GL20.GL_LINK_STATUS));
		SRenderTypes.BULBSTICK_SEED_COLORSHIFT.setupRenderState();
		// setupRenderState makes the handle's shader instance the current RenderSystem shader, and
		// clearRenderState undoes it for later tests.
		assertSame(SClientProxy.BULBSTICK_SEED_COLORSHIFT.getInst(), RenderSystem.getShader());
		SRenderTypes.BULBSTICK_SEED_COLORSHIFT.clearRenderState();
	}

	@Test
	void aShaderThatFailsToLoadEndsInACrashReport() {
		// The list size taken before registering is the index the new entry gets, and both the
		// crash details and the cleanup rely on it.
		int index = Shaders.INSTANCE.getEntries().size();
		// The callback fails the test if reached, since the missing shader must never load.
		Shaders.INSTANCE.register("sniffing", "missing", DefaultVertexFormat.f_85811_, shader -> fail());
		try {
			// Posting RegisterShadersEvent on the mod's own bus loads every registered entry. The
			// missing resource surfaces as a ReportedException whose cause is a
			// FileNotFoundException.
			ReportedException e = assertThrows(ReportedException.class, () -> ModList.get().getModContainerById("sniffing").orElseThrow()
					.getEventBus().post(new RegisterShadersEvent(Minecraft.m_91087_().getResourceManager(), new ArrayList<>())));
			assertInstanceOf(FileNotFoundException.class, e.getCause());
			String details = e.getReport().getDetails();
			assertTrue(details.contains("Shader Path: sniffing:missing\n"), details);
			assertTrue(details.contains("Vertex Format: " + DefaultVertexFormat.f_85811_ + "\n"), details);
			assertTrue(details.contains("Entry Index: " + index + "\n"), details);
		} finally {
			// Removes the broken entry even when an assertion fails, so later shader events don't
			// crash again.
			Shaders.INSTANCE.getEntries().remove(index);
		}
	}
}
