// Stand-in for Minecraft's ItemBlockRenderTypes: the chunk render layer set for each block.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.Map;

public final class ItemBlockRenderTypes {
	private static final Map<Block, RenderType> LAYERS = new HashMap<>();

	private ItemBlockRenderTypes() {}

	public static void setRenderLayer(Block block, RenderType type) {
		LAYERS.put(block, type);
	}

	/**
	 * Unset blocks give null here; Minecraft gives solid.
	 */
	public static RenderType getRenderLayer(Block block) {
		return LAYERS.get(block);
	}
}
