package github.monkeybiznec.sniffing.api.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Contains some utilities for managing the current OpenGL context and render state.
 */
@OnlyIn(Dist.CLIENT)
public final class GLUtils {
    /**
     * Binds a texture by location via {@link RenderSystem}.
     *
     * @param location The {@link ResourceLocation} of the texture.
     */
    public static void bindTexture(final @NotNull ResourceLocation location) {
        // Index 0 is the first shader texture slot; other slots are left unchanged.
        RenderSystem.setShaderTexture(0, location);
    }
    /**
     * Equivalent to {@link GameRenderer#m_172808_} via {@link RenderSystem#setShader}.
     */
    public static void setPositionShader() {
        // A method reference is passed, so RenderSystem fetches the shader itself instead of
        // receiving an instance.
        RenderSystem.setShader(GameRenderer::m_172808_);
    }
    /**
     * Equivalent to {@link GameRenderer#m_172811_} via {@link RenderSystem#setShader}.
     */
    public static void setPositionColorShader() {
        RenderSystem.setShader(GameRenderer::m_172811_);
    }
    /**
     * Equivalent to {@link GameRenderer#m_172814_} via {@link RenderSystem#setShader}.
     */
    public static void setPositionColorTexShader() {
        RenderSystem.setShader(GameRenderer::m_172814_);
    }
    /**
     * Equivalent to {@link GameRenderer#m_172817_} via {@link RenderSystem#setShader}.
     */
    public static void setPositionTexShader() {
        RenderSystem.setShader(GameRenderer::m_172817_);
    }
    /**
     * Equivalent to {@link GameRenderer#m_172820_} via {@link RenderSystem#setShader}.
     */
    public static void setPositionTexColorShader() {
        RenderSystem.setShader(GameRenderer::m_172820_);
    }
    /**
     * Throws even when reached through reflection.
     */
    private GLUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
