/*
 * Holds shared blend setup and teardown steps, and a transparency shard built from them, for
 * render types with custom state.
 */
package github.monkeybiznec.sniffing.api.client.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Contains render types and states are extending or using
 * {@link RenderType} to draw something with custom states,
 * shaders, formats etc
 */
@OnlyIn(Dist.CLIENT)
public final class SLIBRenderTypes extends RenderType {
    /**
     * Colour blends by source alpha while written alpha is the source alpha alone; with source
     * alpha 0.25, colour becomes 0.25 source plus 0.75 destination, and alpha is 0.25.
     */
    public static final Runnable ENABLE_ALPHA_BLEND = () -> {
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA.value,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.value,
                GlStateManager.SourceFactor.ONE.value,
                GlStateManager.DestFactor.ZERO.value
        );
    };

    /**
     * Turns blending off and restores the default blend function, so later draws do not keep these
     * factors.
     */
    public static final Runnable DISABLE_ALPHA_BLEND = () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    };

    /**
     * Runs ENABLE_ALPHA_BLEND when a render type using it is set up and DISABLE_ALPHA_BLEND when
     * cleared.
     */
    public static final RenderStateShard.TransparencyStateShard BRIGHT_TRANSPARENCY = new RenderStateShard.TransparencyStateShard(
            "sniffing:bright_transparency",
            ENABLE_ALPHA_BLEND, DISABLE_ALPHA_BLEND);

    public SLIBRenderTypes(String name, @NotNull VertexFormat format, @NotNull VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, @NotNull Runnable setupState, @NotNull Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
        // The super call must come first, so every direct construction reaches this throw after
        // the RenderType is built.
        throw new UnsupportedOperationException(String.format("%s cannot be instantiated directly", getClass().getName()));
    }
}
