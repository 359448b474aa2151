package github.monkeybiznec.sniffing.io.gen.server.loot;

import github.monkeybiznec.sniffing.api.io.gen.server.loot.ModifierFactory;
import github.monkeybiznec.sniffing.api.io.gen.server.loot.SLIBGlobalLootModifierProvider;
import github.monkeybiznec.sniffing.api.io.gen.server.loot.Source;
import github.monkeybiznec.sniffing.api.server.loot.AddSnifferLootModifier;
import github.monkeybiznec.sniffing.core.init.SItems;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * Data generator provider responsible for registering Sniffing-specific
 * {@link GlobalLootModifier} instances.
 * </p>
 *
 * <p>
 * Defines loot injection rules performed by the Sniffer mob when
 * using its digging behavior.
 * </p>
 *
 * <p>
 * Currently registers a global loot modifier that allows the Sniffer to occasionally
 * extract plant-related loot:
 * </p>
 * <ul>
 *   <li>Jellyboo Pod</li>
 *   <li>Bulbstick Seed</li>
 *   <li>Elevine Seed</li>
 *   <li>Tarstem Seed</li>
 * </ul>
 */
public final class SGlobalLootModifierProvider extends SLIBGlobalLootModifierProvider {
    /**
     * Creates a new global loot modifier data provider.
     *
     * @param event forge data generation event
     */
    public SGlobalLootModifierProvider(@NotNull GatherDataEvent event) {
        super(event, "sniffing");
    }

    @Override
    protected void start() {
        // List.of below rejects null elements. Each get() needs its item registered before data
        // generation reaches this point.
        builder("sniffer_seeds")
                // Registers a loot injection attempt triggered by
                // Sniffer digging behavior.
                .source(Source.SNIFFER_DIG)

                // 60% chance for this source to apply.
                .sourceChance(0.6F)

                // Specifies which items may be injected by the source.
                .items(List.of(
                        SItems.JELLYBOO_POD.get(),
                        SItems.BULBSTICK_SEED.get(),
                        SItems.ELEVINE_SEED.get(),
                        SItems.TARSTEM_SEED.get()
                ))

                .itemChance(1.0F)

                .build(new ModifierFactory() {
                    // The conditions, items and chance received here go unchanged into
                    // AddSnifferLootModifier.
                    @Override
                    public @NotNull Object create(
                            @NotNull LootItemCondition[] conditions,
                            @Nullable Item item,
                            float chance,
                            @Nullable List<Item> items
                    ) {
                        // Constructs the loot modifier that injects Sniffer seed drops
                        // during digging behavior.
                        return new AddSnifferLootModifier(
                                conditions,
                                items,
                                chance
                        );
                    }
                });
    }
}
