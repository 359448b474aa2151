// Stand-in for Minecraft's ChunkBufferBuilderPack: one buffer builder per chunk render type (here cutout, the one the stand-in has), sized by the type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.Map;

public class ChunkBufferBuilderPack {
	private final Map<RenderType, BufferBuilder> builders = Map.of(RenderType.m_110463_(), new BufferBuilder(RenderType.m_110463_().m_110507_()));

	/** The builder of a chunk render type; none (null) for any other type. */
	public BufferBuilder m_108839_(RenderType type) {
		return builders.get(type);
	}
}
