/*
 * Base for block state generators that takes its pack output and existing-file helper from a
 * GatherDataEvent, so subclasses supply only the mod id and their state definitions.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.block;

import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Helps you generate a blockstate file.
 */
public abstract class SLIBBlockStateProvider extends BlockStateProvider {

    public SLIBBlockStateProvider(@NotNull GatherDataEvent event, String id) {
        super(
                event.getGenerator().getPackOutput(),
                id,
                event.getExistingFileHelper());
    }
}
