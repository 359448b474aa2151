/*
 * Offers a fluent API that turns game objects and mod-local names into translation keys and
 * records each key and text in the shared storage, under whichever language the supplier returns
 * at the moment of the call. Every public add method funnels into add, so a duplicate key for the
 * same language fails there. The object-based methods use the key each object reports itself; the
 * tab, menu, advancement, sound and death-message methods build keys from fixed prefixes plus the
 * mod id or values taken from the sound or resource key.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.lang;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class LanguageHelper {
    private final String modId;
    private final LanguageStorage storage;
    /**
     * Read on every add rather than fixed at construction, so a caller can switch the target
     * language between batches; SLIBLanguageProvider points it at its mutable language field.
     */
    private final Supplier<Language> languageSupplier;

    /**
     * Returns this for chaining; LanguageStorage.add throws IllegalStateException if the key
     * already exists for the current language.
     */
    public @NotNull LanguageHelper add(String key, String value) {
        storage.add(languageSupplier.get(), key, value);
        return this;
    }

    @NotNull
    private LanguageHelper addById(@NotNull String descId, String name) {
        return add(descId, name);
    }

    public @NotNull LanguageHelper addEntity(@NotNull EntityType<?> entity, String name) {
        return addById(
                entity.m_20675_(),
                name
        );
    }

    /**
     * Unwraps the registry object with get() at call time and defers to the EntityType overload,
     * so both overloads yield the same key.
     */
    public <T extends Entity> @NotNull LanguageHelper addEntity(@NotNull RegistryObject<EntityType<T>> entity, String name) {
        return addEntity(
                entity.get(),
                name
        );
    }

    public @NotNull LanguageHelper addItem(@NotNull Item item, String name) {
        return addById(
                item.m_5524_(),
                name
        );
    }

    public @NotNull LanguageHelper addItem(@NotNull RegistryObject<Item> item, String name) {
        return addItem(
                item.get(),
                name
        );
    }

    public @NotNull LanguageHelper addBlock(@NotNull Supplier<? extends Block> block, String name) {
        return addById(
                block.get().m_7705_(),
                name
        );
    }

    public @NotNull LanguageHelper addEffect(@NotNull Supplier<? extends MobEffect> effect, String name) {
        return addById(
                effect.get().m_19481_(),
                name
        );
    }

    public @NotNull LanguageHelper addEnchantment(@NotNull Supplier<? extends Enchantment> enchant, String name) {
        return addById(
                enchant.get().m_44704_(),
                name
        );
    }

    /**
     * Example: mod id "examplemod" and tab name "main" give the key creativetab.examplemod.main.
     */
    public @NotNull LanguageHelper addTab(String tabName, String value) {
        return add(createTabTranslationKey(
                modId,
                tabName
        ), value);
    }

    public @NotNull LanguageHelper addMenu(String menuName, String value) {
        return add(createMenuTranslationKey(
                modId,
                menuName
        ), value);
    }

    /**
     * Stores the same text twice: once under the subtitle key, e.g. sound.examplemod.dig, and once
     * under that key wrapped as item.sound.examplemod.dig.desc.
     */
    public @NotNull LanguageHelper addSound(@NotNull SoundEvent sound, String value) {
        String key = createSoundSubtitle(sound);

        add(key, value);
        add("item." + key + ".desc", value);

        return this;
    }

    /**
     * For id "first_dig" and mod id "examplemod" this adds advancements.examplemod.first_dig.title
     * and advancements.examplemod.first_dig.desc, both in the current language.
     */
    public @NotNull LanguageHelper addAdvancement(String id, String title, String desc) {
        String basePath = "advancements." + modId + "." + id;
        add(basePath + ".title", title);
        return add(basePath + ".desc", desc);
    }

    /**
     * The key is death.attack. followed by the m_135815_ value of the resource key's location,
     * with no mod id segment, unlike the tab and menu keys.
     */
    public @NotNull LanguageHelper addDeathMessage(@NotNull ResourceKey<DamageType> resource, String value) {
        return add("death.attack." + resource.m_135782_().m_135815_(), value);
    }

    @Contract(pure = true)
    public static @NotNull String createTabTranslationKey(String modId, String tabName) {
        return "creativetab." + modId + '.' + tabName;
    }

    @Contract(pure = true)
    public static @NotNull String createMenuTranslationKey(String modId, String menuName) {
        return "menu." + modId + '.' + menuName;
    }

    @Contract(pure = true)
    public static @NotNull String createSoundSubtitle(@NotNull SoundEvent sound) {
        // Joins the m_135827_ and m_135815_ values of the sound's m_11660_ result with a dot,
        // after the sound. prefix.
        return "sound." + sound.m_11660_().m_135827_() + '.' + sound.m_11660_().m_135815_();
    }

    /**
     * The storage is stored by reference, so entries land directly in the caller's storage object.
     */
    public LanguageHelper(String modId, LanguageStorage storage, Supplier<Language> languageSupplier) {
        this.modId = modId;
        this.storage = storage;
        this.languageSupplier = languageSupplier;
    }
}
