/*
 * Generates block-state variants for the jellyboo and bulbstick crop blocks.
 * registerStatesAndModels reads each crop's age property and maxAge, and blockWithAge maps every
 * age from 1 up to that maximum to the model path sniffing:block/<name>_<age> through the
 * inherited getVariantBuilder. The models are referenced unchecked, so their files are not
 * verified here.
 */
package github.monkeybiznec.sniffing.io.gen.client;

import github.monkeybiznec.sniffing.api.io.ResourceType;
import github.monkeybiznec.sniffing.api.io.gen.client.block.SLIBBlockStateProvider;
import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.server.block.SnifferCropBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.client.model.generators.VariantBlockStateBuilder;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.NotNull;

public final class SBlockStatesProvider extends SLIBBlockStateProvider {
    public SBlockStatesProvider(@NotNull GatherDataEvent event) {
        super(event, "sniffing");
    }

    @Override
    protected void registerStatesAndModels() {
        // The cast needs JELLYBOO_CROP to hold a SnifferCropBlock; any other block type fails with
        // a ClassCastException during generation.
        final SnifferCropBlock jellyboo = (SnifferCropBlock) SBlocks.JELLYBOO_CROP.get();
        blockWithAge(jellyboo, jellyboo.ageProperty, jellyboo.maxAge);

        final SnifferCropBlock bulbstick = (SnifferCropBlock) SBlocks.BULBSTICK_CROP.get();
        blockWithAge(bulbstick, bulbstick.ageProperty, bulbstick.maxAge);
    }

    private @NotNull String name(Block block) {
        // The name string comes from the identifier that ResourceType.BLOCK yields for the block,
        // and it forms the base of each model path.
        return ResourceType.BLOCK.get(block).m_135815_();
    }
    private void blockWithAge(@NotNull Block block, @NotNull IntegerProperty ageProperty, int max) {
        final String baseName = name(block);
        final VariantBlockStateBuilder builder = getVariantBuilder(block);

        // The loop starts at 1, so age 0 gets no variant. For a block named foo with max 3, it
        // produces sniffing:block/foo_1, foo_2 and foo_3.
        for (int i = 1; i <= max; i++) {
            final String modelPath = "sniffing:block/" + baseName + "_" + i;
            // An unchecked model file skips the check that the model exists.
            final ModelFile model = new ModelFile.UncheckedModelFile(modelPath);

            // Each partial state fixes only the age value, so the model applies whatever the
            // block's other properties are.
            builder.partialState().with(ageProperty, i).modelForState().modelFile(model).addModel();
        }
    }
}
