/*
 * Builds the block loot tables for the mod's crops and plants. The main override pairs each block
 * with a loot definition, and most definitions are built by a lambda that receives the block.
 * Conditioned entries test the "half" or "part" state property together with crop age, so the drop
 * depends on growth stage and on which half was broken. getKnownBlocks lists the same ten blocks
 * that receive definitions.
 */
package github.monkeybiznec.sniffing.io.gen.server.loot;

import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.core.init.SItems;
import github.monkeybiznec.sniffing.server.block.SnifferCropBlock;

import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class SBlockLoot extends BlockLootSubProvider {
    public SBlockLoot() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // The "half" property is fetched from the crop's state definition, while age is matched
        // through entry 4 of SnifferCropBlock.AGES rather than the block's ageProperty field.
        m_246481_(SBlocks.JELLYBOO_CROP.get(), block -> {
            // half=lower crop
            final Property<?> halfProperty = SBlocks.JELLYBOO_CROP.get()
                    .m_49965_()
                    .m_61081_("half");

            // All entries share one pool given ConstantValue 1.0. Since each condition fixes a
            // different age, a lower half matches at most one entry: at age 2 only the second pod
            // entry passes, and at age 0 none pass.
            final LootPool.Builder pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F));

            // crop stages 1–3 → jellyboo pods
            for (int age = 1; age <= 3; age++) {
                // A fresh condition is built on each pass so that every entry carries its own loop
                // age.
                final LootItemCondition.Builder condition = LootItemBlockStatePropertyCondition.m_81769_(block)
                        .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                                .m_67700_(halfProperty, "lower")
                                .m_67694_(SnifferCropBlock.AGES.get(4), age));

                pool.m_79076_(LootItem.m_79579_(SItems.JELLYBOO_POD.get())
                        .m_79080_(condition));
            }

            // crop stage 4 → jellyboo block
            final LootItemCondition.Builder age4 = LootItemBlockStatePropertyCondition.m_81769_(block)
                    .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                            .m_67700_(halfProperty, "lower")
                            .m_67694_(SnifferCropBlock.AGES.get(4), 4));

            pool.m_79076_(LootItem.m_79579_(SBlocks.JELLYBOO.get())
                    .m_79080_(age4));

            // The pool goes through the inherited m_247733_ together with the block before it
            // joins the table.
            return LootTable.m_79147_()
                    .m_79161_(m_247733_(block, pool));
        });

        // The jellyboo block drops itself under a half=lower condition, and the "half" property is
        // looked up on JELLYBOO_CROP.
        m_246481_(SBlocks.JELLYBOO.get(), block -> {
            final Property<?> halfProperty = SBlocks.JELLYBOO_CROP.get()
                    .m_49965_()
                    .m_61081_("half");

            final LootItemCondition.Builder condition = LootItemBlockStatePropertyCondition.m_81769_(block)
                    .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                            .m_67700_(halfProperty, "lower"));

            final LootPool.Builder pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F))
                    .m_79076_(LootItem.m_79579_(block)
                            .m_79080_(condition));

            return LootTable.m_79147_()
                    .m_79161_(m_247733_(block, pool));
        });

        // The lambda ignores its block argument, and the table comes from the inherited helper
        // given the bulbstick seed item.
        m_246481_(SBlocks.BULBSTICK_CROP.get(), block -> m_247033_(SItems.BULBSTICK_SEED.get()));

        m_245724_(SBlocks.BULBSTICK.get());

        // The potted form's table is derived from the plain BULBSTICK block.
        m_247577_(SBlocks.POTTED_BULBSTICK.get(), m_245602_(SBlocks.BULBSTICK.get()));

        // This follows the jellyboo crop's single-pool pattern over five ages, keyed by
        // part=bottom and entry 5 of AGES. A bottom part at age 5 passes only the tall tarstem
        // entry, and non-bottom parts match no entry.
        m_246481_(SBlocks.TARSTEM_CROP.get(), block -> {
            final Property<?> partProperty = SBlocks.TARSTEM_CROP.get()
                    .m_49965_()
                    .m_61081_("part");

            final LootPool.Builder pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0F));

            // stages 1–3 → tarstem seed
            for (int age = 1; age <= 3; age++) {
                final LootItemCondition.Builder condition = LootItemBlockStatePropertyCondition.m_81769_(block)
                        .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                                .m_67700_(partProperty, "bottom")
                                .m_67694_(SnifferCropBlock.AGES.get(5), age));

                pool.m_79076_(LootItem.m_79579_(SItems.TARSTEM_SEED.get())
                        .m_79080_(condition));
            }

            // stage 4 → tarstem block
            LootItemCondition.Builder age4 = LootItemBlockStatePropertyCondition.m_81769_(block)
                    .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                            .m_67700_(partProperty, "bottom")
                            .m_67694_(SnifferCropBlock.AGES.get(5), 4));

            pool.m_79076_(LootItem.m_79579_(SBlocks.TARSTEM.get())
                    .m_79080_(age4));

            // stage 5 → tall tarstem block
            LootItemCondition.Builder age5 = LootItemBlockStatePropertyCondition.m_81769_(block)
                    .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                            .m_67700_(partProperty, "bottom")
                            .m_67694_(SnifferCropBlock.AGES.get(5), 5));

            pool.m_79076_(LootItem.m_79579_(SBlocks.TALL_TARSTEM.get())
                    .m_79080_(age5));

            return LootTable.m_79147_()
                    .m_79161_(m_247733_(block, pool));
        });

        // Both grown tarstem forms share one table shape: the dropped item is the captured loop
        // variable, and the condition and wrapper use the lambda's block.
        for (Block plant : new Block[]{SBlocks.TARSTEM.get(), SBlocks.TALL_TARSTEM.get()}) {
            m_246481_(plant, block -> {
                // The "part" property is looked up on TARSTEM_CROP each time the lambda runs.
                final LootItemCondition.Builder condition = LootItemBlockStatePropertyCondition.m_81769_(block)
                        .m_81784_(StatePropertiesPredicate.Builder.m_67693_()
                                .m_67700_(SBlocks.TARSTEM_CROP.get().m_49965_().m_61081_("part"), "bottom"));

                final LootPool.Builder pool = LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(plant)
                                .m_79080_(condition));

                return LootTable.m_79147_()
                        .m_79161_(m_247733_(block, pool));
            });
        }

        // Both elevine heads get the same helper-built table with the elevine seed item.
        for (Block vine : new Block[]{SBlocks.ELEVINE_FIRE_HEAD.get(), SBlocks.ELEVINE_WATER_HEAD.get()}) {
            m_246481_(vine, block -> m_247033_(SItems.ELEVINE_SEED.get()));
        }
    }

    @Override
    @Contract(" -> new")
    protected @NotNull @Unmodifiable Iterable<Block> getKnownBlocks() {
        // Keep this set in step with the definitions above. Set.of throws IllegalArgumentException
        // on duplicates, so listing a block twice fails at generation.
        return Set.of(
                SBlocks.JELLYBOO_CROP.get(),
                SBlocks.JELLYBOO.get(),
                SBlocks.BULBSTICK_CROP.get(),
                SBlocks.BULBSTICK.get(),
                SBlocks.POTTED_BULBSTICK.get(),
                SBlocks.ELEVINE_FIRE_HEAD.get(),
                SBlocks.ELEVINE_WATER_HEAD.get(),
                SBlocks.TARSTEM_CROP.get(),
                SBlocks.TARSTEM.get(),
                SBlocks.TALL_TARSTEM.get()
        );
    }
}
