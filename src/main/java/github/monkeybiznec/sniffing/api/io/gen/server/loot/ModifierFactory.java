/*
 * Single-method hook that builds a loot modifier object from the conditions, optional item, float
 * chance and optional item list that ModifierBuilder.build supplies.
 */
package github.monkeybiznec.sniffing.api.io.gen.server.loot;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ModifierFactory {
    @NotNull Object create(
            @NotNull LootItemCondition[] conditions,
            @Nullable Item replaceWhat,
            float drop,
            @Nullable List<Item> replaceWith
    );
}
