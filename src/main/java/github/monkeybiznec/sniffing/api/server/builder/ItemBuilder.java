package github.monkeybiznec.sniffing.api.server.builder;

import java.awt.Color;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Registers one item per build. State persists between builds, so a reused builder must set a new
 * name.
 */
public final class ItemBuilder implements IBuilder<Item> {
    /**
     * Registry for items. All items are registered here.
     *
     * @see DeferredRegister
     * @see Item
     * @see RegistryObject
     */
    private final DeferredRegister<Item> register;

    private Item.Properties properties = new Item.Properties();
    /**
     * Supplier for an item. A simple way to create an item at the time of creation.
     */
    private Supplier<Item> supplier = () -> new Item(properties);
    /**
     * Name of the item. Formatted as {@code name}.
     */
    private String name;

    /**
     * Create a builder with a register.
     *
     * @param register The register to register the item in.
     */
    public ItemBuilder(DeferredRegister<Item> register) {
        this.register = register;
    }

    /**
     * Set the properties of the item.
     *
     * @param properties The properties to set.
     */
    @NotNull
    public ItemBuilder properties(@NotNull Item.Properties properties) {
        this.properties = properties;
        return this;
    }

    /**
     * Create a simple item.
     *
     * @param name The name of the item.
     */
    @NotNull
    public ItemBuilder simple(String name) {
        this.name = name;
        // Same late read of properties as the default supplier.
        this.supplier = () -> new Item(properties);
        return this;
    }

    /**
     * Uses the supplier as given; builder properties apply only if the supplier reads them.
     */
    @NotNull
    public ItemBuilder custom(String name, Supplier<Item> supplier) {
        this.name = name;
        this.supplier = supplier;
        return this;
    }

    /**
     * Create a simple music disc item.
     * <p>
     * By default, the item has a rarity of {@link Rarity#RARE} and a stack size of 1.
     * <p>
     * The name will be formatted as {@code music_disc_<name>}.
     *
     * @param name            The name of the disc.
     * @param comparatorValue The comparator value of the disc.
     * @param length          The length of the disc.
     * @param sound           The sound of the disc.
     *
     * @see RecordItem
     */
    @NotNull
    public ItemBuilder simpleDisc(String name, int comparatorValue, int length, SoundEvent sound) {
        // With name "foo", the item is registered as "music_disc_foo".
        this.name = "music_disc_" + name;
        // Builds its own properties and ignores those set on the builder.
        this.supplier = () -> new RecordItem(comparatorValue, () -> sound,
                new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), length);
        return this;
    }

    /**
     * Create a spawn egg item.
     *
     * @param type            The entity type of the spawn egg. Only mobs can be used.
     * @param backgroundColor The background color of the spawn egg.
     * @param highlightColor  The highlight color of the spawn egg.
     * @param <T>             The type of the entity.
     */
    @NotNull
    public <T extends Mob> ItemBuilder spawnEgg(@NotNull RegistryObject<EntityType<T>> type, Color backgroundColor, Color highlightColor) {
        // Derived from the entity's id, which the RegistryObject knows before the entity itself is
        // registered.
        this.name = type.getId().m_135815_() + "_spawn_egg";
        // getRGB returns the packed ARGB int, with alpha in the top byte. Builder properties are
        // ignored here too.
        this.supplier = () -> new ForgeSpawnEggItem(type, backgroundColor.getRGB(), highlightColor.getRGB(),
                new Item.Properties());
        return this;
    }

    @Override
    @NotNull
    public RegistryObject<Item> build() {
        if (name == null || name.isEmpty()) throw new IllegalStateException("Item name must be set before build()");
        // The register only stores the supplier; the item is created later, when the registry
        // fires.
        return register.register(name, supplier);
    }

    //<editor-fold defaultstate="collapsed" desc="Getters and Setters">
    private void setProperties(Item.Properties properties) {
        this.properties = properties;
    }

    public Item.Properties getProperties() {
        return properties;
    }

    private void setSupplier(Supplier<Item> supplier) {
        this.supplier = supplier;
    }

    public Supplier<Item> getSupplier() {
        return supplier;
    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
    //</editor-fold>
}
