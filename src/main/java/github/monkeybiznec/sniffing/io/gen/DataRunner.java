/*
 * Registers the sniffing mod's data-generation providers when Forge's gather-data event fires on
 * the mod bus. Item models, language and block states are gated by includeClient; loot modifiers,
 * loot tables and block and item tags are gated by includeServer.
 */
package github.monkeybiznec.sniffing.io.gen;

import github.monkeybiznec.sniffing.io.gen.client.SBlockStatesProvider;
import github.monkeybiznec.sniffing.io.gen.client.SItemModelsProvider;
import github.monkeybiznec.sniffing.io.gen.client.SLanguageProvider;
import github.monkeybiznec.sniffing.io.gen.server.loot.SGlobalLootModifierProvider;
import github.monkeybiznec.sniffing.io.gen.server.loot.SLootTableProvider;
import github.monkeybiznec.sniffing.io.gen.server.tag.SBlockTagsProvider;
import github.monkeybiznec.sniffing.io.gen.server.tag.SItemTagsProvider;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "sniffing", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DataRunner {
    @SubscribeEvent
    public static void onGatherData(@NotNull GatherDataEvent event) {
        final DataGenerator gen = event.getGenerator();

        final boolean client = event.includeClient();
        final boolean server = event.includeServer();

        // The boolean argument decides whether the provider runs, so a client-only or server-only
        // run skips the other side's providers.
        gen.addProvider(client, new SItemModelsProvider(event));
        gen.addProvider(client, new SLanguageProvider(event));
        gen.addProvider(client, new SBlockStatesProvider(event));
        gen.addProvider(server, new SGlobalLootModifierProvider(event));

        gen.addProvider(server, new SLootTableProvider(event));

        // addProvider hands back the block tags provider it was given, and the item tags provider
        // takes it as a constructor argument, so this line must stay before it.
        final var blockTags = gen.addProvider(server, new SBlockTagsProvider(event));

        gen.addProvider(server, new SItemTagsProvider(event, blockTags));
    }

    /**
     * The constructor throws on every call, so the class, which holds only the static handler, is
     * never instantiated, even through reflection.
     */
    private DataRunner() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
