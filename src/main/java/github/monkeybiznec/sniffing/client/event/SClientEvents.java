/*
 * Holds client-only event handlers. On the Forge bus, the item render hook swaps in the bulbstick
 * seed colorshift render type whenever the bulbstick seed or the bulbstick block's item is drawn.
 * On the mod bus, the nested handler adds the mod's items to one creative tab, with each group
 * placed after a vanilla anchor item and shown both in the tab and in search. Neither class can be
 * instantiated, so only their static handlers are used.
 */
package github.monkeybiznec.sniffing.client.event;

import github.monkeybiznec.sniffing.api.client.event.RenderItemEvent;
import github.monkeybiznec.sniffing.api.server.item.ItemUtils;
import github.monkeybiznec.sniffing.client.render.SRenderTypes;
import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.core.init.SItems;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Client-side events container.
 */
@Mod.EventBusSubscriber(modid = "sniffing", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
@SuppressWarnings("DataFlowIssue")
public final class SClientEvents {
    /**
     * Fetched once, when the class is first initialized.
     */
    static final Minecraft mc = Minecraft.m_91087_();

    /**
     * The seed and the block's item are both drawn with the seed type, not the block type, and any
     * other stack leaves the event unchanged.
     */
    @SubscribeEvent
    public static void onRenderItemReplaceRenderType(RenderItemEvent.@NotNull ReplaceRenderType event) {
        // Replace the render type for the bulbstick seed and the bulbstick block
        if (event.stack.m_41720_() == SItems.BULBSTICK_SEED.get() ||
                event.stack.m_41720_() == SBlocks.BULBSTICK.get().m_5456_()) {
            event.setReplacement(SRenderTypes.BULBSTICK_SEED_COLORSHIFT);
        }
    }

    /**
     * Bus event subscriber class.
     */
    @Mod.EventBusSubscriber(modid = "sniffing", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    private static final class ModEvents {
        @SubscribeEvent
        public static void onBuildCreativeModeTabContents(@NotNull BuildCreativeModeTabContentsEvent event) {
            // Only tab f_256776_ is edited, and builds for every other tab pass through untouched.
            if (event.getTabKey() == CreativeModeTabs.f_256776_) {
                MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = event.getEntries();
                Item item = Items.f_271471_;

                entries.putAfter(new ItemStack(item), new ItemStack(ItemUtils.getItemForBlock(SBlocks.BULBSTICK, SItems.ITEMS)), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

                item = Items.f_276594_;
                // Every seed is put after the same anchor, and each putAfter lands directly after
                // that anchor. The tab therefore shows them in reverse array order: jellyboo pod,
                // bulbstick seed, elevine seed, tarstem seed.
                for (RegistryObject<Item> seedItem : new RegistryObject[]{SItems.TARSTEM_SEED, SItems.ELEVINE_SEED, SItems.BULBSTICK_SEED, SItems.JELLYBOO_POD}) {
                    entries.putAfter(new ItemStack(item), new ItemStack(seedItem.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                }

                item = Items.f_276698_;
                // The same reversal applies here, so after the anchor the tab reads jellyboo,
                // tarstem, tall tarstem.
                entries.putAfter(new ItemStack(item), new ItemStack(SBlocks.TALL_TARSTEM.get().m_5456_()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                entries.putAfter(new ItemStack(item), new ItemStack(SBlocks.TARSTEM.get().m_5456_()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                entries.putAfter(new ItemStack(item), new ItemStack(SBlocks.JELLYBOO.get().m_5456_()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }

        /**
         * Utility class constructor.
         */
        private ModEvents() {
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }
    }

    /**
     * Utility class constructor.
     */
    private SClientEvents() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
