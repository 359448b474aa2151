/*
 * Helps subclasses register global loot modifiers during data generation. A subclass calls builder
 * with an id, sets the source, its chance, the item fields and the item chance, and then passes a
 * ModifierFactory to build. build turns the source and its chance into two conditions, lets the
 * factory create the modifier and registers it under the id through the parent provider's add. The
 * builder is an inner class so that build can reach the enclosing provider.
 */
package github.monkeybiznec.sniffing.api.io.gen.server.loot;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public abstract class SLIBGlobalLootModifierProvider extends GlobalLootModifierProvider {
    protected SLIBGlobalLootModifierProvider(@NotNull GatherDataEvent event, @NotNull String modid) {
        super(event.getGenerator().getPackOutput(), modid);
    }

    @Contract(value = "_ -> new", pure = true)
    protected final @NotNull SLIBGlobalLootModifierProvider.ModifierBuilder builder(@NotNull String id) {
        return new SLIBGlobalLootModifierProvider.ModifierBuilder(id);
    }

    /**
     * The first condition limits the modifier to the loot table named by the source's id; the
     * second is a random-chance condition built from chance. Example: SNIFFER_DIG with 0.25
     * targets gameplay/sniffer_digging and passes with that chance.
     */
    @Contract("_, _ -> new")
    protected final LootItemCondition @NotNull [] createConditions(@NotNull Source source, float chance) {
        return new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation(source.getId())).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(chance).m_6409_()
        };
    }

    public final class ModifierBuilder {
        private final String id;

        /**
         * Unset fields keep Java defaults: null for source, item and items, and 0 for both
         * chances.
         */
        private Source source;
        private float sourceChance;
        private Item item;
        private List<Item> items;
        private float itemChance;

        /**
         * source must be set first, or createConditions throws NullPointerException on
         * source.getId(); the factory must return an IGlobalLootModifier, or the cast below throws
         * ClassCastException.
         */
        public void build(@NotNull ModifierFactory factory) {
            Object modifier = factory.create(
                    createConditions(source, sourceChance),
                    item,
                    itemChance,
                    items
            );
            SLIBGlobalLootModifierProvider.this.add(id, (IGlobalLootModifier) modifier);
        }

        public ModifierBuilder(String id) {
            this.id = id;
        }

        public SLIBGlobalLootModifierProvider.@NotNull ModifierBuilder source(Source source) {
            this.source = source;
            return this;
        }

        public SLIBGlobalLootModifierProvider.@NotNull ModifierBuilder sourceChance(float sourceChance) {
            this.sourceChance = sourceChance;
            return this;
        }

        public SLIBGlobalLootModifierProvider.@NotNull ModifierBuilder item(Item item) {
            this.item = item;
            return this;
        }

        public SLIBGlobalLootModifierProvider.@NotNull ModifierBuilder items(List<Item> items) {
            this.items = items;
            return this;
        }

        public SLIBGlobalLootModifierProvider.@NotNull ModifierBuilder itemChance(float itemChance) {
            this.itemChance = itemChance;
            return this;
        }
    }
}
