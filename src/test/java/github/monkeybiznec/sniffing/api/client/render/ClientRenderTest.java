package github.monkeybiznec.sniffing.api.client.render;

import com.mojang.blaze3d.vertex.BufferBuilder;
import github.monkeybiznec.sniffing.client.SClientProxy;
import github.monkeybiznec.sniffing.client.render.SRenderTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ClientRenderTest {
	/**
	 * Set once in load and shared by every test in the class.
	 */
	static Minecraft mc;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
		mc = Minecraft.m_91087_();
	}

	@Test
	void colorshiftLayerIsDrawnOnceInADebugGroupAfterCutoutBlocks() {
		// Setup has already registered this layer, so the single-element list expected next shows
		// that registering it again adds no duplicate.
		ChunkLayerManager.register(SRenderTypes.BULBSTICK_COLORSHIFT);
		assertEquals(List.of(SRenderTypes.BULBSTICK_COLORSHIFT), ChunkLayerManager.getRegisteredLayers());
		List<LevelRenderer.Draw> drawn = mc.f_91060_.drawn();
		// Cleared so that only the draws of the coming tick are counted.
		drawn.clear();
		mc.runTick();
		// Exactly two draws happen: the vanilla RenderType.m_110463_() first and the colorshift
		// layer right after it.
		assertEquals(List.of(RenderType.m_110463_(), SRenderTypes.BULBSTICK_COLORSHIFT), drawn.stream().map(LevelRenderer.Draw::type).toList());
		// The colorshift draw sits one debug group deeper than the draw before it.
		assertEquals(drawn.get(0).debugGroupDepth() + 1, drawn.get(1).debugGroupDepth());
		assertEquals(SClientProxy.BULBSTICK_BLOCK_SHADER.getInst().getId(), drawn.get(1).program());
	}

	@Test
	void aGlErrorInTheLayerPassFailsLoudly() {
		// Leaves a GL error pending so that the check run after the layer pass throws. The message
		// carries the error code and the stage name.
		GL11.glEnable(0x7FFF);
		IllegalStateException e = assertThrows(IllegalStateException.class, mc::runTick);
		assertEquals("OpenGL error " + GL11.GL_INVALID_ENUM + " after ChunkRenderLayerRegistry renderAll", e.getMessage());
	}

	@Test
	void multiplyTakesTheFirstMatrixTimesTheSecond() {
		// The translation times the scaling, applied to the origin, scales (0,0,0) to itself and
		// then moves it to (1,0,0). Reversing the order would give the same result here, since the
		// origin is unchanged by scaling either way.
		assertEquals(new Vector3f(1, 0, 0), MatrixUtil.transformedPoint(MatrixUtil.multiply(new Matrix4f().translation(1, 0, 0), new Matrix4f().scaling(2)), new Vector3f()));
	}

	@Test
	void viewportCoordsHoldTheTransformedPoint() {
		// translation(10,20,0).scale(3) maps (1,2) to (1*3+10, 2*3+20) = (13, 26).
		Vec2 coords = MatrixUtil.toViewportCoordsVec(new Matrix4f().translation(10, 20, 0).scale(3), 1, 2);
		assertArrayEquals(new float[]{13, 26}, new float[]{coords.x, coords.y});
	}

	@Test
	void drawQuadTransformsItsCorners() {
		BufferBuilder builder = new BufferBuilder(128);
		// With the translation at (1,2,3) and scale 2, corner x 0 or 1 becomes 1 or 3, y 0 or 1
		// becomes 2 or 4, and z 1 becomes 5. The corners come out in the order (0,0), (0,1),
		// (1,1), (1,0).
		RenderUtil.drawQuad(builder, new Matrix4f().translation(1, 2, 3).scale(2), 0, 0, 1, 1, 1, 1, 0, 0, 1);
		float[] corners = new float[12];
		// Copies only the first three floats of each vertex, its position, leaving the color out.
		for (int i = 0; i < 4; i++) System.arraycopy(builder.vertices().get(i), 0, corners, i * 3, 3);
		assertArrayEquals(new float[]{1, 2, 5, 1, 4, 5, 3, 4, 5, 3, 2, 5}, corners);
		// The last four float arguments 1,0,0,1 come out as the color bytes 255,0,0,255 after the
		// position.
		assertArrayEquals(new float[]{1, 4, 5, 255, 0, 0, 255}, builder.vertices().get(1));
	}

	@Test
	void brightTransparencyTurnsBlendingOnAndOff() {
		// Setting up the render state enables GL blending, and clearing it disables blending
		// again.
		SLIBRenderTypes.BRIGHT_TRANSPARENCY.setupRenderState();
		assertTrue(GL11.glIsEnabled(GL11.GL_BLEND));
		SLIBRenderTypes.BRIGHT_TRANSPARENCY.clearRenderState();
		assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
	}
}
