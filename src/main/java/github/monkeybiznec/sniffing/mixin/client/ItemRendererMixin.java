/*
 * Hooks the client item renderer so that handlers on MinecraftForge.EVENT_BUS can watch or change
 * how items are drawn. Pre is posted as render starts and can cancel it. Post is posted where
 * render returns. ReplaceModel can swap the model getModel chose, ReplaceRenderType can swap or
 * add layers for each render type of the model, and Tint can change each colour lookup in
 * renderQuadList. Every hook builds a fresh event per call, so no state is kept between calls.
 */
package github.monkeybiznec.sniffing.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import github.monkeybiznec.sniffing.api.client.event.RenderItemEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(value = ItemRenderer.class, priority = 1100)
public abstract class ItemRendererMixin {

    /**
     * Runs before any drawing; if a handler cancels Pre, the whole render call returns at once.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    public void onPreRender(@NotNull ItemStack stack, @NotNull ItemDisplayContext displayContext, boolean leftHand, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, int packedOverlay, @NotNull BakedModel model, @NotNull CallbackInfo ci) {
        RenderItemEvent.Pre event = new RenderItemEvent.Pre(getSelf(), stack, displayContext, poseStack, bufferSource, model, leftHand, packedLight, packedOverlay);
        MinecraftForge.EVENT_BUS.post(event);

        if (event.isCanceled()) ci.cancel();
    }

    /**
     * Injected at render's own return points, so it does not run when onPreRender cancelled the
     * call.
     */
    @Inject(method = "render", at = @At("RETURN"))
    public void onPostRender(@NotNull ItemStack stack, @NotNull ItemDisplayContext displayContext, boolean leftHand, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, int packedOverlay, @NotNull BakedModel model, @NotNull CallbackInfo ci) {
        RenderItemEvent.Post event = new RenderItemEvent.Post(getSelf(), stack, displayContext, poseStack, bufferSource, model, leftHand, packedLight, packedOverlay);
        MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Sees the model getModel already picked; the display context is fixed to NONE because
     * getModel receives none.
     */
    @Inject(method = "getModel", at = @At("RETURN"), cancellable = true)
    private void onGetModel(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity, int seed, @NotNull CallbackInfoReturnable<BakedModel> cir) {
        BakedModel original = cir.getReturnValue();
        RenderItemEvent.ReplaceModel event = new RenderItemEvent.ReplaceModel(getSelf(), stack, ItemDisplayContext.NONE, original, level, entity, seed);
        MinecraftForge.EVENT_BUS.post(event);

        // A null new model keeps the original return value.
        if (event.getNewModel() != null) cir.setReturnValue(event.getNewModel());
    }

    /**
     * Rebuilds the render type list that render gets from the model: for each original type a
     * ReplaceRenderType is posted, then its replacement (or the type itself when there is none) is
     * added, followed by that event's extra layers. Example: types [A, B], where A's handler gives
     * replacement C and extra [D] and B's gives nothing, yield [C, D, B].
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/resources/model/BakedModel;getRenderTypes(Lnet/minecraft/world/item/ItemStack;Z)Ljava/util/List;"))
    private @NotNull List<RenderType> redirectGetRenderTypes(@NotNull BakedModel model, ItemStack stack, boolean fabulous) {
        // A new list is filled, so the model's own list is never changed.
        List<RenderType> result = new ArrayList<>();
        model.getRenderTypes(stack, fabulous).forEach(type -> {
            RenderItemEvent.ReplaceRenderType event = new RenderItemEvent.ReplaceRenderType(stack, type, fabulous, ItemDisplayContext.NONE);
            MinecraftForge.EVENT_BUS.post(event);
            RenderType base = event.getReplacement() != null ? event.getReplacement() : type;
            result.add(base);
            result.addAll(event.getExtraLayers());
        });
        return result;
    }

    /**
     * The original colour from m_92676_ is always computed first and passed in, so a handler that
     * does nothing returns it unchanged.
     */
    @Redirect(method = "renderQuadList", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/color/item/ItemColors;getColor(Lnet/minecraft/world/item/ItemStack;I)I"))
    private int redirectGetColor(@NotNull ItemColors original, @NotNull ItemStack stack, int tintIndex) {
        int originalTint = original.m_92676_(stack, tintIndex);
        RenderItemEvent.Tint event = new RenderItemEvent.Tint(stack, originalTint);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getTint();
    }

    /**
     * The double cast lets this class, which does not extend ItemRenderer, pass its target
     * instance to the events.
     */
    @Unique
    private @NotNull ItemRenderer getSelf() {
        return (ItemRenderer)(Object)this;
    }
}
