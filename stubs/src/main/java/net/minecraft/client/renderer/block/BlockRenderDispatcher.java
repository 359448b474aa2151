// Stand-in for Minecraft's BlockRenderDispatcher: the block renderer and its model shaper.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
	private final BlockModelShaper blockModelShaper;

	public BlockRenderDispatcher(BlockModelShaper blockModelShaper) {
		this.blockModelShaper = blockModelShaper;
	}

	public BlockModelShaper m_110907_() {
		return blockModelShaper;
	}
}
