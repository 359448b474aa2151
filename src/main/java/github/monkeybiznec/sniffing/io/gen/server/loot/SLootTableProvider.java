package github.monkeybiznec.sniffing.io.gen.server.loot;

import java.util.List;
import java.util.Set;

import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Data generator provider responsible for writing Sniffing's loot tables.
 * </p>
 *
 * <p>
 * Runs {@link SBlockLoot} as its block loot sub-provider, producing the
 * loot table of every block it knows.
 * </p>
 */
public final class SLootTableProvider extends LootTableProvider {
    /**
     * Creates a new loot table data provider.
     *
     * @param event forge data generation event
     */
    public SLootTableProvider(@NotNull GatherDataEvent event) {
        // The empty set requires no loot table to exist. The single entry runs SBlockLoot under
        // the given context parameter set for every block table it writes.
        super(event.getGenerator().getPackOutput(), Set.of(), List.of(
                new SubProviderEntry(SBlockLoot::new, LootContextParamSets.f_81421_)
        ));
    }
}
