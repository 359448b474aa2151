package github.monkeybiznec.sniffing.api.server.builder;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.IExtensibleEnum;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Collects settings for one block and registers it, plus an item under the same name unless
 * makeItem(false) is called. Fields are not reset by build, so a reused builder must set a new
 * name.
 */
public final class BlockBuilder implements IBuilder<Block> {
    private final DeferredRegister<Block> register;
    private final DeferredRegister<Item> itemRegister;

    private String name;
    private BlockBehaviour.Properties props;
    private Supplier<Block> supplier;
    private boolean makeItem = true;
    private Item.Properties itemProps = new Item.Properties();
    private BiFunction<Block, Item.Properties, ? extends Item> itemFactory = BlockItem::new;

    public BlockBuilder(DeferredRegister<Block> register, DeferredRegister<Item> itemRegister) {
        this.register = register;
        this.itemRegister = itemRegister;
    }

    /**
     * Create a simple block with a name and a supplier.
     * <p>
     * The supplier is optional, but it is recommended to use it.
     * If you don't use the supplier, block default properties will be used - <b>{@link BlockBehaviour.Properties#m_284310_()}</b>.
     *
     * @param name     The name of the block.
     * @param supplier The supplier of the block.
     */
    @NotNull
    public BlockBuilder simple(String name, Supplier<Block> supplier) {
        this.name = name;
        this.supplier = supplier;
        // Clears props. While a supplier is set, build never reads props, so strength, lightLevel
        // and friction called afterwards do not reach the block.
        this.props = null;
        return this;
    }

    /**
     * Create custom block with a name and properties.
     * <p>
     * <div style="color:red"><b>It is recommended to use {@link #simple} method.</b></div>
     *
     * @param props The properties of the block.
     */
    @NotNull
    public BlockBuilder props(@NotNull BlockBehaviour.Properties props) {
        this.props = props;
        return this;
    }

    /**
     * Create strength of block.
     *
     * @param hardness   The hardness of block.
     * @param resistance The resistance to explosions.
     */
    @NotNull
    public BlockBuilder strength(float hardness, float resistance) {
        // Starts from default properties the first time any property setter runs. Later setters
        // keep adding to the same value.
        if (props == null) {
            props = BlockBehaviour.Properties.m_284310_();
        }
        props = props.m_60913_(hardness, resistance);
        return this;
    }

    /**
     * Create light level of block.
     *
     * @param level The light level of block.
     */
    @NotNull
    public BlockBuilder lightLevel(int level) {
        if (props == null) {
            props = BlockBehaviour.Properties.m_284310_();
        }
        // Every block state gets the same light level; the lambda ignores its argument.
        props = props.m_60953_(state -> level);
        return this;
    }

    /**
     * Create friction of block.
     *
     * @param value The friction of block.
     */
    @NotNull
    public BlockBuilder friction(float value) {
        if (props == null) {
            props = BlockBehaviour.Properties.m_284310_();
        }
        props = props.m_60911_(value);
        return this;
    }

    /**
     * Set properties for block item.
     *
     * @param props The properties of block item.
     */
    @NotNull
    public BlockBuilder itemProps(@NotNull Item.Properties props) {
        this.itemProps = props;
        return this;
    }

    /**
     * Set custom item factory for block item.
     *
     * @param factory The factory of block item.
     */
    @NotNull
    public BlockBuilder customItem(@NotNull BiFunction<Block, Item.Properties, ? extends Item> factory) {
        this.itemFactory = factory;
        return this;
    }

    /**
     * It is used to mean will the block have an item.
     *
     * @param make True if you want to create an item for the block.
     */
    @NotNull
    public BlockBuilder makeItem(boolean make) {
        this.makeItem = make;
        return this;
    }

    @NotNull
    public BlockBuilder preset(@NotNull Preset preset) {
        // Properties are created now, but the Block only when the register calls the supplier.
        // This replaces any supplier set by simple.
        props = preset.props.get();
        // Copied to a local so the supplier keeps these properties even if props is reassigned
        // later.
        BlockBehaviour.Properties presetProps = props;
        supplier = () -> new Block(presetProps);
        return this;
    }

    @Override
    @NotNull
    public RegistryObject<Block> build() {
        if (name == null || name.isEmpty()) throw new IllegalStateException("Block name must be set");

        Supplier<Block> finalSupplier;

        // A supplier from simple or preset takes precedence over props.
        if (supplier != null) {
            // If supplier is set, use it
            finalSupplier = supplier;
        } else {
            // If supplier is not set, props have to be set
            if (props == null) {
                props = BlockBehaviour.Properties.m_284310_();
            }
            // Snapshot taken at build time. The block is constructed later by the register, and
            // this keeps later builder changes out of it.
            BlockBehaviour.Properties blockProps = props;
            finalSupplier = () -> new Block(blockProps);
        }

        // Register the block with the final supplier
        RegistryObject<Block> registered = register.register(name, finalSupplier);

        // If makeItem is true, create an item for the block
        if (makeItem) {
            // Create an item for the block
            BiFunction<Block, Item.Properties, ? extends Item> factory = itemFactory;
            // Captured as locals so a reused builder cannot change this item's factory or
            // properties after build.
            Item.Properties properties = itemProps;
            // registered.get() sits inside the supplier because the block only exists once the
            // register has run. The item shares the block's name, which getItemForBlock relies on.
            itemRegister.register(name, () -> factory.apply(registered.get(), properties));
        }

        return registered;
    }

    //<editor-fold defaultstate="collapsed" desc="Getters and Setters">
    public DeferredRegister<Block> getRegister() {
        return register;
    }

    public DeferredRegister<Item> getItemRegister() {
        return itemRegister;
    }

    public String getName() {
        return name;
    }

    public BlockBehaviour.Properties getProps() {
        return props;
    }

    public Supplier<Block> getSupplier() {
        return supplier;
    }

    public boolean isMakeItem() {
        return makeItem;
    }

    public Item.Properties getItemProps() {
        return itemProps;
    }

    public BiFunction<Block, Item.Properties, ? extends Item> getItemFactory() {
        return itemFactory;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setProps(BlockBehaviour.Properties props) {
        this.props = props;
    }

    private void setSupplier(Supplier<Block> supplier) {
        this.supplier = supplier;
    }

    private void setMakeItem(boolean makeItem) {
        this.makeItem = makeItem;
    }

    private void setItemProps(Item.Properties itemProps) {
        this.itemProps = itemProps;
    }

    private void setItemFactory(BiFunction<Block, Item.Properties, ? extends Item> itemFactory) {
        this.itemFactory = itemFactory;
    }
    //</editor-fold>

    public enum Preset implements IExtensibleEnum {
        /**
         * Suppliers, so properties are built on each preset() call and not when the enum is
         * initialised.
         */
        STONE(() -> BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)),
        WOOD(() -> BlockBehaviour.Properties.m_60926_(Blocks.f_50011_));

        final Supplier<BlockBehaviour.Properties> props;

        @NotNull
        @SuppressWarnings("unused")
        public static Preset create(String name, @NotNull Supplier<BlockBehaviour.Properties> props) {
            // Forge replaces this body when the enum is extended through IExtensibleEnum; reaching
            // the throw means the enum was not extended.
            throw new IllegalStateException("Enum not extended");
        }

        Preset(Supplier<BlockBehaviour.Properties> props) {
            this.props = props;
        }
    }
}
