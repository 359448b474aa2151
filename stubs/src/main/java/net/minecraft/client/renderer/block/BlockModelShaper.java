// Stand-in for Minecraft's BlockModelShaper: the block models' holder (no block models are baked here).
package net.minecraft.client.renderer.block;

public class BlockModelShaper {
}
