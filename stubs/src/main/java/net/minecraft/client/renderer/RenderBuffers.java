// Stand-in for Minecraft's RenderBuffers: the fixed buffers of the entity/item render types and the buffer source over them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;

import java.util.SortedMap;

public class RenderBuffers {
	private final SortedMap<RenderType, BufferBuilder> f_110093_;
	private final MultiBufferSource.BufferSource bufferSource;

	public RenderBuffers() {
		f_110093_ = new Object2ObjectLinkedOpenHashMap<>();
		// Only cutout is fixed; Minecraft fixes many types.
		f_110093_.put(RenderType.m_110463_(), new BufferBuilder(RenderType.m_110463_().m_110507_()));
		bufferSource = MultiBufferSource.m_109900_(f_110093_, new BufferBuilder(256));
	}

	public MultiBufferSource.BufferSource m_110104_() {
		return bufferSource;
	}
}
