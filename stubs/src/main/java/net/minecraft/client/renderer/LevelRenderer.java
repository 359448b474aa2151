// Stand-in for Minecraft's LevelRenderer: renders the level's chunk layers (recording each draw) and posts the stage events.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL43;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {
	/** A chunk layer drawn: its type, the GL program in use and the GL debug group depth at the draw. */
	public record Draw(RenderType type, int program, int debugGroupDepth) {}

	private final List<Draw> drawn = new ArrayList<>();

	public void renderLevel(PoseStack poseStack, Camera camera, Matrix4f projection) {
		Vec3 cam = camera.m_90583_();
		// Only cutout is drawn and only two stages are posted; Minecraft draws every layer and
		// posts more stages.
		m_172993_(RenderType.m_110463_(), poseStack, cam.f_82479_, cam.f_82480_, cam.f_82481_, projection);
		MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS, poseStack, projection, camera));
		MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, poseStack, projection, camera));
	}

	// private in Minecraft: the mod's access transformer opens it
	public void m_172993_(RenderType type, PoseStack poseStack, double camX, double camY, double camZ, Matrix4f projection) {
		RenderSystem.assertOnRenderThread();
		type.setupRenderState();
		ShaderInstance shader = RenderSystem.getShader();
		if (shader != null) {
			shader.apply();
			shader.setMat4("ModelViewMat", poseStack.last().pose());
			shader.setMat4("ProjMat", projection);
		}
		drawn.add(new Draw(type, GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM),
				GL.getCapabilities().OpenGL43 ? GL11.glGetInteger(GL43.GL_DEBUG_GROUP_STACK_DEPTH) : 0));
		if (shader != null) shader.clear();
		type.clearRenderState();
	}

	public List<Draw> drawn() {
		return drawn;
	}
}
