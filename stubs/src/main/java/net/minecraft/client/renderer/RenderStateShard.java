// Stand-in for Minecraft's RenderStateShard: a named piece of render state, set up before a draw and cleared after.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.resources.ResourceLocation;
import org.lwjgl.opengl.GL11;

import java.util.function.Supplier;

public abstract class RenderStateShard {
	public static final CullStateShard f_110110_ = new CullStateShard(false);
	public static final TextureStateShard f_110146_ = new TextureStateShard(new ResourceLocation("textures/atlas/blocks.png"), false, false);
	public static final LightmapStateShard f_110152_ = new LightmapStateShard(true);
	public static final OverlayStateShard f_110154_ = new OverlayStateShard(true);

	protected final String name;
	private final Runnable setupState;
	private final Runnable clearState;

	public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
		this.name = name;
		this.setupState = setupState;
		this.clearState = clearState;
	}

	public void setupRenderState() {
		setupState.run();
	}

	public void clearRenderState() {
		clearState.run();
	}

	@Override
	public String toString() {
		return name;
	}

	public static class TransparencyStateShard extends RenderStateShard {
		public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
			super(name, setupState, clearState);
		}
	}

	// protected in Minecraft: the mod's access transformer opens it
	public static class ShaderStateShard extends RenderStateShard {
		public ShaderStateShard(Supplier<ShaderInstance> shader) {
			super("shader", () -> RenderSystem.setShader(shader), () -> {});
		}
	}

	public static class TextureStateShard extends RenderStateShard {
		/**
		 * blur and mipmap are ignored; Minecraft's shard also sets the texture's filtering from
		 * them.
		 */
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
			super("texture[" + texture + "]", () -> RenderSystem.setShaderTexture(0, texture), () -> {});
		}
	}

	public static class BooleanStateShard extends RenderStateShard {
		public BooleanStateShard(String name, Runnable setupState, Runnable clearState, boolean enabled) {
			super(name + "[" + enabled + "]", setupState, clearState);
		}
	}

	public static class LightmapStateShard extends BooleanStateShard {
		public LightmapStateShard(boolean lightmap) {
			// Binds a fixed location to sampler 2, where Minecraft's shard turns the game's light
			// texture on and off.
			super("lightmap", () -> RenderSystem.setShaderTexture(2, lightmap ? new ResourceLocation("dynamic/light_map_1") : null),
					() -> RenderSystem.setShaderTexture(2, null), lightmap);
		}
	}

	public static class OverlayStateShard extends BooleanStateShard {
		public OverlayStateShard(boolean overlay) {
			super("overlay", () -> RenderSystem.setShaderTexture(1, overlay ? new ResourceLocation("dynamic/overlay") : null),
					() -> RenderSystem.setShaderTexture(1, null), overlay);
		}
	}

	public static class CullStateShard extends BooleanStateShard {
		public CullStateShard(boolean cull) {
			// Uses GL11 directly, where Minecraft's shard calls RenderSystem.disableCull and
			// enableCull.
			super("cull", () -> { if (!cull) GL11.glDisable(GL11.GL_CULL_FACE); },
					() -> { if (!cull) GL11.glEnable(GL11.GL_CULL_FACE); }, cull);
		}
	}
}
