// Stand-in for Minecraft's ItemRenderer: renders an item's baked model quads into the buffers of the model's render types.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.BakedQuad;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

import java.util.List;

public class ItemRenderer {
	private final ItemModelShaper itemModelShaper;
	private final ItemColors itemColors;

	public ItemRenderer(ItemModelShaper itemModelShaper, ItemColors itemColors) {
		this.itemModelShaper = itemModelShaper;
		this.itemColors = itemColors;
	}

	public ItemModelShaper m_115103_() {
		return itemModelShaper;
	}

	/** No item models are baked here, so an item has none until a listener of the mixin's ReplaceModel gives one. */
	public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
		return null;
	}

	public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
		if (stack.m_41619_()) return;
		poseStack.pushPose();
		// The display context and leftHand are ignored. Minecraft applies the model's display
		// transform, custom renderers and glint, none of which happen here.
		poseStack.translate(-0.5F, -0.5F, -0.5F);
		for (RenderType type : model.getRenderTypes(stack, true)) {
			m_115162_(poseStack, buffers.m_6299_(type), model.getQuads(), stack, light, overlay);
		}
		poseStack.popPose();
	}

	/**
	 * light and overlay are ignored, so each vertex gets only a position and a colour. Minecraft
	 * also writes texture, overlay, light and normal data.
	 */
	public void m_115162_(PoseStack poseStack, VertexConsumer consumer, List<BakedQuad> quads, ItemStack stack, int light, int overlay) {
		Matrix4f pose = poseStack.last().pose();
		for (BakedQuad quad : quads) {
			int tint = !stack.m_41619_() && quad.isTinted() ? itemColors.m_92676_(stack, quad.getTintIndex()) : -1;
			float r = (tint >> 16 & 255) / 255.0F, g = (tint >> 8 & 255) / 255.0F, b = (tint & 255) / 255.0F;
			float[] xyz = quad.getPositions();
			for (int i = 0; i < 12; i += 3) consumer.m_252986_(pose, xyz[i], xyz[i + 1], xyz[i + 2]).m_85950_(r, g, b, 1.0F).m_5752_();
		}
	}
}
