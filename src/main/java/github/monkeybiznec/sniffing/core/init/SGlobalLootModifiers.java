/*
 * Registers the codec of AddSnifferLootModifier as "add_sniffer_seed" in a deferred register for
 * global loot modifier serializers, so loot modifier data can refer to it by that name.
 */
package github.monkeybiznec.sniffing.core.init;

import com.mojang.serialization.Codec;

import github.monkeybiznec.sniffing.api.server.loot.AddSnifferLootModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Mod's loot modifiers container.
 */
public final class SGlobalLootModifiers {
    /**
     * Disallow class instancing by non-internal code.
     */
    private SGlobalLootModifiers() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Main registry instance.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "sniffing");

    /**
     * The supplier hands back the static CODEC already defined on AddSnifferLootModifier instead
     * of building a new codec.
     */
    public static final RegistryObject<Codec<AddSnifferLootModifier>> ADD_SNIFFER_SEED = LOOT_MODIFIER_SERIALIZERS.register("add_sniffer_seed", () -> AddSnifferLootModifier.CODEC);
}
