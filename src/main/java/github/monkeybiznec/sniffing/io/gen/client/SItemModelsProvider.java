/*
 * Generates GENERATED-type item models for the jellyboo pod and the bulbstick, elevine and tarstem
 * seeds through the inherited create helper. "sniffing" matches the modid used in DataRunner.
 */
package github.monkeybiznec.sniffing.io.gen.client;

import github.monkeybiznec.sniffing.api.io.gen.client.item.ItemModelType;
import github.monkeybiznec.sniffing.api.io.gen.client.item.SLIBItemModelProvider;
import github.monkeybiznec.sniffing.core.init.SItems;

import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

public final class SItemModelsProvider extends SLIBItemModelProvider {
    public SItemModelsProvider(@NotNull GatherDataEvent event) {
        super(event, "sniffing");
    }

    @Override
    protected void registerModels() {
        create(SItems.JELLYBOO_POD, ItemModelType.GENERATED);
        create(SItems.BULBSTICK_SEED, ItemModelType.GENERATED);
        create(SItems.ELEVINE_SEED, ItemModelType.GENERATED);
        create(SItems.TARSTEM_SEED, ItemModelType.GENERATED);
    }
}
