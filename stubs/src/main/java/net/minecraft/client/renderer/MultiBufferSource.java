// Stand-in for Minecraft's MultiBufferSource: a vertex buffer per render type, fixed ones or one shared builder.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	static BufferSource m_109900_(Map<RenderType, BufferBuilder> fixedBuffers, BufferBuilder builder) {
		return new BufferSource(builder, fixedBuffers);
	}

	class BufferSource implements MultiBufferSource {
		protected final BufferBuilder builder;
		protected final Map<RenderType, BufferBuilder> fixedBuffers;
		protected RenderType lastState;

		protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixedBuffers) {
			this.builder = builder;
			this.fixedBuffers = fixedBuffers;
		}

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			BufferBuilder fixed = fixedBuffers.get(type);
			if (fixed != null) return fixed;
			if (lastState != null && lastState != type) m_109912_(lastState);
			lastState = type;
			return builder;
		}

		public void m_109912_(RenderType type) {
			BufferBuilder fixed = fixedBuffers.get(type);
			if (fixed != null) {
				type.end(fixed);
			} else if (type == lastState) {
				type.end(builder);
				lastState = null;
			}
		}
	}
}
