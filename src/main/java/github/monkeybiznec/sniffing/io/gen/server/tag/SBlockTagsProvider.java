/*
 * Generates block tag data under the "sniffing" namespace, building its superclass from the pack
 * output, lookup provider and existing-file helper that a GatherDataEvent supplies. m_6577_ places
 * the mod's SBlocks entries under four BlockTags constants.
 */
package github.monkeybiznec.sniffing.io.gen.server.tag;

import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.core.HolderLookup;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

public final class SBlockTagsProvider extends BlockTagsProvider {

    public SBlockTagsProvider(@NotNull GatherDataEvent event) {
        // The literal "sniffing" is the mod id argument of BlockTagsProvider.
        super(event.getGenerator().getPackOutput(), event.getLookupProvider(), "sniffing", event.getExistingFileHelper());
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // The three crop blocks share one tag and their plain counterparts share another; each
        // m_255245_ call chains on the value the previous call returned.
        m_206424_(BlockTags.f_13073_).m_255245_(SBlocks.JELLYBOO_CROP.get()).m_255245_(SBlocks.BULBSTICK_CROP.get()).m_255245_(SBlocks.TARSTEM_CROP.get());

        m_206424_(BlockTags.f_13037_).m_255245_(SBlocks.JELLYBOO.get()).m_255245_(SBlocks.BULBSTICK.get()).m_255245_(SBlocks.TARSTEM.get());

        m_206424_(BlockTags.f_13040_).m_255245_(SBlocks.TALL_TARSTEM.get());

        // Head and body blocks of both ELEVINE variants join the same tag, so every part of each
        // vine is tagged alike.
        m_206424_(BlockTags.f_13082_).
        m_255245_(SBlocks.ELEVINE_WATER_HEAD.get()).m_255245_(SBlocks.ELEVINE_WATER_BODY.get()).
        m_255245_(SBlocks.ELEVINE_FIRE_HEAD.get()).m_255245_(SBlocks.ELEVINE_FIRE_BODY.get());
    }
}
