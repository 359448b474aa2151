/*
 * Maps a registered game object to its registry name through the Forge registry for its kind,
 * chosen by enum constant.
 */
package github.monkeybiznec.sniffing.api.io;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public enum ResourceType {
    /**
     * Each getter casts the untyped argument first, so passing an object of another kind throws
     * ClassCastException before any lookup.
     */
    ITEM(item -> ForgeRegistries.ITEMS.getKey( (Item) item)),
    BLOCK(block -> ForgeRegistries.BLOCKS.getKey((Block) block)),
    ENTITY(entityType -> ForgeRegistries.ENTITY_TYPES.getKey( (EntityType<?>) entityType)),
    EFFECT(effect -> ForgeRegistries.MOB_EFFECTS.getKey( (MobEffect) effect)),
    ENCHANTMENT(enchantment -> ForgeRegistries.ENCHANTMENTS.getKey((Enchantment) enchantment));

    final Function<Object, ResourceLocation> keyGetter;

    ResourceType(Function<Object, ResourceLocation> key) {
        keyGetter = key;
    }

    /**
     * Delegates to the constant's getter; ITEM.get(someItem) returns that item's key in the item
     * registry.
     */
    public @NotNull ResourceLocation get(@NotNull Object obj) {
        return keyGetter.apply(obj);
    }
}
