/*
 * Defines the two custom render types behind the bulbstick colorshift look, one for drawn items
 * and one for placed blocks. Each is built once in a static field from the shader shard of the
 * matching SClientProxy handle, so reading those handles initializes SClientProxy and registers
 * its shaders first. The class extends RenderType only to reach its factory and state shards by
 * inherited names, and it is never instantiated.
 */
package github.monkeybiznec.sniffing.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import github.monkeybiznec.sniffing.client.SClientProxy;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Mod's block render types container.
 */
@OnlyIn(Dist.CLIENT)
public final class SRenderTypes extends RenderType {
    /**
     * Following the constructor's parameter order, 256 is the buffer size, and true, false are
     * affects-crumbling and sort-on-upload. Textures come from the InventoryMenu.f_39692_ atlas
     * with both texture flags off.
     */
    public static final RenderType BULBSTICK_SEED_COLORSHIFT = RenderType.m_173215_(
            "bulbstick_seed_colorshift",
            DefaultVertexFormat.f_85812_,
            VertexFormat.Mode.QUADS,
            256,
            true,
            false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(SClientProxy.BULBSTICK_SEED_COLORSHIFT.getShard())
                    .m_173290_(new RenderStateShard.TextureStateShard(InventoryMenu.f_39692_, false, false))
                    .m_110671_(RenderStateShard.f_110152_)
                    .m_110677_(RenderStateShard.f_110154_)
                    .m_110661_(RenderStateShard.f_110110_)
                    .m_110691_(true)
    );
    /**
     * Same layout with the block vertex format and a buffer of 131072, which is 512 times the item
     * type's 256.
     */
    public static final RenderType BULBSTICK_COLORSHIFT = RenderType.m_173215_("bulbstick_colorshift", DefaultVertexFormat.f_85811_, VertexFormat.Mode.QUADS, 131072, true, false, RenderType.CompositeState.m_110628_().m_173292_(SClientProxy.BULBSTICK_BLOCK_SHADER.getShard()).m_173290_(SRenderTypes.f_110146_).m_110671_(SRenderTypes.f_110152_).m_110691_(true));

    /**
     * This class is not supposed to be instantiated.
     */
    @SuppressWarnings("InstantiationOfUtilityClass")
    public SRenderTypes(String pName, @NotNull VertexFormat pFormat, @NotNull VertexFormat.Mode pMode, int pBufferSize, boolean pAffectsCrumbling, boolean pSortOnUpload, @NotNull Runnable pSetupState, @NotNull Runnable pClearState) {
        super(pName, pFormat, pMode, pBufferSize, pAffectsCrumbling, pSortOnUpload, pSetupState, pClearState);
        // super has to run first, so a full RenderType is built before this throws, and no caller
        // ever receives it.
        throw new UnsupportedOperationException(String.format("%s cannot be instantiated directly", this.getClass().getName()));
    }
}
