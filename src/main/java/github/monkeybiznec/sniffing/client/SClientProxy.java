/*
 * Sets up client rendering for the mod's plants. When the class loads, its static fields register
 * two shader handles, one for each vertex format, and the render types in SRenderTypes read shards
 * from these handles. clientInit first registers the bulbstick colorshift type with
 * ChunkLayerManager, then gives each plant block a render type. The three bulbstick blocks get the
 * colorshift type, and every other mod block listed shares RenderType.m_110463_(). commonInit does
 * nothing here.
 */
package github.monkeybiznec.sniffing.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import github.monkeybiznec.sniffing.api.IModProxy;
import github.monkeybiznec.sniffing.api.client.render.ChunkLayerManager;
import github.monkeybiznec.sniffing.api.client.render.shader.Shaders;
import github.monkeybiznec.sniffing.client.render.SRenderTypes;
import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class SClientProxy implements IModProxy {
    /**
     * Registered with format f_85812_, the same format that SRenderTypes.BULBSTICK_SEED_COLORSHIFT
     * is built on, and that type takes this handle's shard.
     */
    public static final Shaders.ShaderHandle BULBSTICK_SEED_COLORSHIFT = Shaders.INSTANCE.registerShader(
            new ResourceLocation("sniffing", "bulbstick_seed_colorshift"), DefaultVertexFormat.f_85812_
    );
    /**
     * Uses format f_85811_, matching SRenderTypes.BULBSTICK_COLORSHIFT, which takes this handle's
     * shard for placed blocks.
     */
    public static final Shaders.ShaderHandle BULBSTICK_BLOCK_SHADER = Shaders.INSTANCE.registerShader(
            new ResourceLocation("sniffing", "bulbstick_colorshift"), DefaultVertexFormat.f_85811_
    );

    @Override
    public void commonInit() {
    }

    @Override
    public void clientInit() {
        ChunkLayerManager.register(SRenderTypes.BULBSTICK_COLORSHIFT);

        addBlockRender(SBlocks.JELLYBOO_CROP, RenderType.m_110463_());
        addBlockRender(SBlocks.JELLYBOO, RenderType.m_110463_());

        // Use our special render type for the Bulbstick, as it's colorful
        addBlockRender(SBlocks.BULBSTICK_CROP, SRenderTypes.BULBSTICK_COLORSHIFT);
        addBlockRender(SBlocks.BULBSTICK, SRenderTypes.BULBSTICK_COLORSHIFT);
        addBlockRender(SBlocks.POTTED_BULBSTICK, SRenderTypes.BULBSTICK_COLORSHIFT);

        addBlockRender(SBlocks.TARSTEM_CROP, RenderType.m_110463_());
        addBlockRender(SBlocks.TARSTEM, RenderType.m_110463_());
        addBlockRender(SBlocks.TALL_TARSTEM, RenderType.m_110463_());

        addBlockRender(SBlocks.ELEVINE_FIRE_BODY, RenderType.m_110463_());
        addBlockRender(SBlocks.ELEVINE_FIRE_HEAD, RenderType.m_110463_());
        addBlockRender(SBlocks.ELEVINE_WATER_BODY, RenderType.m_110463_());
        addBlockRender(SBlocks.ELEVINE_WATER_HEAD, RenderType.m_110463_());
    }
}
