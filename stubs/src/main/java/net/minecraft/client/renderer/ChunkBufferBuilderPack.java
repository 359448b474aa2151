// Stand-in for Minecraft's ChunkBufferBuilderPack: one buffer builder per chunk render type, sized by the type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.HashMap;
import java.util.Map;

public class ChunkBufferBuilderPack {
	private final Map<RenderType, BufferBuilder> builders = new HashMap<>();

	public BufferBuilder m_108839_(RenderType type) {
		return builders.computeIfAbsent(type, t -> new BufferBuilder(t.m_110507_()));
	}
}
