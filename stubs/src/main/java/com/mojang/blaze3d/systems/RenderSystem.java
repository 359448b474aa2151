// Stand-in for Blaze3D's RenderSystem: render state on the GL context, from the render thread only.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

import java.util.function.Supplier;

public final class RenderSystem {
	private static Thread renderThread;
	private static ShaderInstance shader;

	private RenderSystem() {}

	public static void initRenderThread() {
		renderThread = Thread.currentThread();
	}

	public static boolean isOnRenderThread() {
		return Thread.currentThread() == renderThread;
	}

	public static void assertOnRenderThread() {
		if (!isOnRenderThread()) throw new IllegalStateException("Rendersystem called from wrong thread");
	}

	public static void enableBlend() {
		assertOnRenderThread();
		GL11.glEnable(GL11.GL_BLEND);
	}

	public static void disableBlend() {
		assertOnRenderThread();
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
		assertOnRenderThread();
		GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
	}

	public static void defaultBlendFunc() {
		blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA.value, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.value,
				GlStateManager.SourceFactor.ONE.value, GlStateManager.DestFactor.ZERO.value);
	}

	/**
	 * Off the render thread this stub throws; RenderSystem records the call to run later instead.
	 */
	public static void setShader(Supplier<ShaderInstance> supplier) {
		assertOnRenderThread();
		shader = supplier.get();
	}

	public static ShaderInstance getShader() {
		return shader;
	}

	/** No textures are bound here: what is drawn is recorded without them. */
	public static void setShaderTexture(int unit, ResourceLocation texture) {
	}
}
