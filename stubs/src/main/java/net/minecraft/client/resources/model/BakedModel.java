// Stand-in for Minecraft's BakedModel (with Forge's getRenderTypes): a model's quads and the render types they are drawn with.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public interface BakedModel {
	List<BakedQuad> getQuads();

	List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous);
}
