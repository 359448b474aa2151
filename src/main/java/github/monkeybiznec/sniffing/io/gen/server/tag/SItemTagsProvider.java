/*
 * Generates item tag data under the "sniffing" namespace, putting the m_5456_ values of JELLYBOO,
 * BULBSTICK and TARSTEM under one ItemTags constant and that of TALL_TARSTEM under another.
 */
package github.monkeybiznec.sniffing.io.gen.server.tag;

import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

public final class SItemTagsProvider extends ItemTagsProvider {

    public SItemTagsProvider(@NotNull GatherDataEvent event, @NotNull BlockTagsProvider provider) {
        // The block provider's m_274426_ result goes to the superclass, so a BlockTagsProvider
        // must be built from the same event before this one.
        super(event.getGenerator().getPackOutput(), event.getLookupProvider(), provider.m_274426_(), "sniffing", event.getExistingFileHelper());
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        m_206424_(ItemTags.f_13145_).
        m_255245_(SBlocks.JELLYBOO.get().m_5456_()).m_255245_(SBlocks.BULBSTICK.get().m_5456_()).m_255245_(SBlocks.TARSTEM.get().m_5456_());

        m_206424_(ItemTags.f_13148_).m_255245_(SBlocks.TALL_TARSTEM.get().m_5456_());
    }
}
