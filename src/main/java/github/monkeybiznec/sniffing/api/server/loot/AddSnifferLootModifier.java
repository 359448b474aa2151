/*
 * A Forge global loot modifier that may discard the loot already produced and return a single
 * stack of one item picked from its results list. CODEC reads the conditions, a "results" item
 * list and a "chance" float; the Forge base class keeps the conditions and doApply performs the
 * roll. codec() returns the same CODEC, so the modifier is written and read back with one shape.
 */
package github.monkeybiznec.sniffing.api.server.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public final class AddSnifferLootModifier extends LootModifier {
    /**
     * Fields are encoded through the getters below, and decoded values reach the constructor in
     * the order conditions, results, chance.
     */
    public static final Codec<AddSnifferLootModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst)
            .and(ForgeRegistries.ITEMS.getCodec().listOf().fieldOf("results").forGetter(AddSnifferLootModifier::getResults))
            .and(Codec.FLOAT.fieldOf("chance").forGetter(AddSnifferLootModifier::getChance))
            .apply(inst, AddSnifferLootModifier::new)
    );

    private final List<Item> results;
    private final float chance;

    public AddSnifferLootModifier(@NotNull LootItemCondition[] conditions, List<Item> results, float chance) {
        super(conditions);
        this.results = results;
        this.chance = chance;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(@NotNull ObjectArrayList<ItemStack> loot, @NotNull LootContext ctx) {
        // The roll from ctx.m_230907_().m_188501_() is compared with chance, and a second check on
        // results follows it.
        if (ctx.m_230907_().m_188501_() < this.chance) {
            // An empty results list leaves loot untouched even when the roll passes, so get never
            // runs on an empty list.
            if (!this.results.isEmpty()) {
                // The index comes from m_188503_ with the list size as its bound, so each listed
                // item is a candidate.
                Item item = this.results.get(ctx.m_230907_().m_188503_(this.results.size()));
                // Clearing first means the output holds exactly the new stack, built with the
                // single-item ItemStack constructor, instead of adding it to the rolled drops.
                loot.clear();
                loot.add(new ItemStack(item));
            }
        }
        return loot;
    }

    @Override
    public @NotNull Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    public List<Item> getResults() {
        return this.results;
    }

    public float getChance() {
        return this.chance;
    }
}
