/*
 * Fills the inherited lang builder with display names for the mod's blocks and items, and the
 * inherited language value selects English, Russian or Ukrainian text. Each of the three cases
 * registers the same eleven block and item keys, so a new block or item needs an entry in all
 * three cases.
 */
package github.monkeybiznec.sniffing.io.gen.client;

import github.monkeybiznec.sniffing.api.io.gen.client.lang.SLIBLanguageProvider;
import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.core.init.SItems;

import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

public final class SLanguageProvider extends SLIBLanguageProvider {
    public SLanguageProvider(@NotNull GatherDataEvent event) {
        super(event, "sniffing");
    }

    @Override
    protected void addTranslations() {
        // The switch has no default branch, so a language constant without a case adds no
        // translations.
        switch (language) {
            case ENGLISH -> {
                // English names tell crops apart from grown blocks with a "Crop" suffix.
                lang.addBlock(SBlocks.JELLYBOO, "Jellyboo");
                lang.addBlock(SBlocks.JELLYBOO_CROP, "Jellyboo Crop");
                lang.addItem(SItems.JELLYBOO_POD, "Jellyboo Pod");

                lang.addBlock(SBlocks.BULBSTICK, "Bulbstick");
                lang.addBlock(SBlocks.BULBSTICK_CROP, "Bulbstick Crop");
                lang.addItem(SItems.BULBSTICK_SEED, "Bulbstick Seed");
                lang.addItem(SItems.ELEVINE_SEED, "Elevine Seed");

                lang.addBlock(SBlocks.TARSTEM, "Tarstem");
                lang.addBlock(SBlocks.TALL_TARSTEM, "Tall Tarstem");
                lang.addBlock(SBlocks.TARSTEM_CROP, "Tarstem Crop");
                lang.addItem(SItems.TARSTEM_SEED, "Tarstem Seed");
            }
            case RUSSIAN -> {
                lang.addBlock(SBlocks.JELLYBOO, "Желейник");
                // In Russian, each crop block reuses its grown block's name, so both show the same
                // text in game.
                lang.addBlock(SBlocks.JELLYBOO_CROP, "Желейник");
                lang.addItem(SItems.JELLYBOO_POD, "Стручок желейника");

                lang.addBlock(SBlocks.BULBSTICK, "Лампалка");
                lang.addBlock(SBlocks.BULBSTICK_CROP, "Лампалка");
                lang.addItem(SItems.BULBSTICK_SEED, "Семечко лампалки");
                lang.addItem(SItems.ELEVINE_SEED, "Семечко элианы");

                lang.addBlock(SBlocks.TARSTEM, "Смолянка");
                lang.addBlock(SBlocks.TALL_TARSTEM, "Высокая смолянка");
                lang.addBlock(SBlocks.TARSTEM_CROP, "Смолянка");
                lang.addItem(SItems.TARSTEM_SEED, "Семечко смолянки");
            }
            case UKRAINIAN -> {
                // The Ukrainian block names for jellyboo and bulbstick match the Russian ones.
                // Only the seed and tarstem strings differ.
                lang.addBlock(SBlocks.JELLYBOO, "Желейник");
                lang.addBlock(SBlocks.JELLYBOO_CROP, "Желейник");
                lang.addItem(SItems.JELLYBOO_POD, "Стручок желейника");

                lang.addBlock(SBlocks.BULBSTICK, "Лампалка");
                lang.addBlock(SBlocks.BULBSTICK_CROP, "Лампалка");
                lang.addItem(SItems.BULBSTICK_SEED, "Насіння лампалки");
                lang.addItem(SItems.ELEVINE_SEED, "Насіння еліани");

                lang.addBlock(SBlocks.TARSTEM, "Смоляниця");
                lang.addBlock(SBlocks.TALL_TARSTEM, "Висока смоляниця");
                lang.addBlock(SBlocks.TARSTEM_CROP, "Смоляниця");
                lang.addItem(SItems.TARSTEM_SEED, "Насіння смоляниці");
            }
        }
    }
}
