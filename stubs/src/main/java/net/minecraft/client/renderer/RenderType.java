// Stand-in for Minecraft's RenderType: a vertex format and buffer size with the render state its draws run under.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class RenderType extends RenderStateShard {
	private static final RenderType CUTOUT = m_173215_("cutout", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, 131072, true, false,
			CompositeState.m_110628_().m_110671_(f_110152_).m_173290_(f_110146_).m_110691_(true));

	private final int bufferSize;

	public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
		// format, mode, affectsCrumbling and sortOnUpload are dropped; Minecraft's type keeps
		// them.
		super(name, setupState, clearState);
		this.bufferSize = bufferSize;
	}

	public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload,
				() -> state.shards.forEach(RenderStateShard::setupRenderState), () -> state.shards.forEach(RenderStateShard::clearRenderState));
	}

	public static RenderType m_110463_() {
		return CUTOUT;
	}

	public int m_110507_() {
		return bufferSize;
	}

	/** Draws what the builder holds under this type's state with the current shader, then empties it. */
	public void end(BufferBuilder builder) {
		// Nothing is uploaded or drawn: state is set and cleared and the builder emptied, where
		// Minecraft uploads and draws the vertices.
		if (builder.vertices().isEmpty()) return;
		setupRenderState();
		ShaderInstance shader = RenderSystem.getShader();
		if (shader != null) {
			shader.apply();
			shader.clear();
		}
		clearRenderState();
		builder.clear();
	}

	@Override
	public String toString() {
		return "RenderType[" + name + "]";
	}

	public static final class CompositeState {
		final List<RenderStateShard> shards;

		private CompositeState(List<RenderStateShard> shards) {
			this.shards = shards;
		}

		public static CompositeStateBuilder m_110628_() {
			return new CompositeStateBuilder();
		}

		public static final class CompositeStateBuilder {
			private RenderStateShard shader, texture, lightmap, overlay, cull;

			public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
				this.shader = shader;
				return this;
			}

			public CompositeStateBuilder m_173290_(TextureStateShard texture) {
				this.texture = texture;
				return this;
			}

			public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) {
				this.lightmap = lightmap;
				return this;
			}

			public CompositeStateBuilder m_110677_(OverlayStateShard overlay) {
				this.overlay = overlay;
				return this;
			}

			public CompositeStateBuilder m_110661_(CullStateShard cull) {
				this.cull = cull;
				return this;
			}

			public CompositeState m_110691_(boolean outline) {
				List<RenderStateShard> shards = new ArrayList<>();
				// Unset shards are left out and outline ignored; Minecraft fills unset slots with
				// default shards.
				Stream.of(shader, texture, lightmap, overlay, cull).filter(s -> s != null).forEach(shards::add);
				return new CompositeState(shards);
			}
		}
	}
}
