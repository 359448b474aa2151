/*
 * Once each RenderBuffers constructor finishes, adds SRenderTypes.BULBSTICK_SEED_COLORSHIFT to its
 * shadowed SortedMap of render types to BufferBuilders, so that type has its own builder in the
 * map.
 */
package github.monkeybiznec.sniffing.mixin.client;

import com.mojang.blaze3d.vertex.BufferBuilder;

import github.monkeybiznec.sniffing.client.render.SRenderTypes;

import java.util.SortedMap;

import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(RenderBuffers.class)
public class RenderBuffersMixin {

    @Shadow
    @Final
    private SortedMap<RenderType, BufferBuilder> f_110093_;

    @Inject(method = "<init>", at = @At("TAIL"))
    public void onInit(@NotNull CallbackInfo ci) {
        // TAIL placement runs after the constructor has filled the map; 256 is the initial size
        // given to the new builder.
        f_110093_.put(SRenderTypes.BULBSTICK_SEED_COLORSHIFT, new BufferBuilder(256));
    }
}
