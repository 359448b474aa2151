/*
 * Declares every mod block as a deferred entry in BLOCKS, built through BUILDER, which is also
 * handed SItems.ITEMS for entries flagged makeItem(true). Each crop plant has a form whose first
 * flag is false, carrying a mob effect and a number, and a form whose flag is true, built with
 * null and 0. Both forms take the same SItems entry. The elevine blocks come in fire and water
 * pairs whose body and head look each other up at call time. Static fields initialize top down, so
 * BLOCKS and BUILDER must stay above the entries that use them.
 */
package github.monkeybiznec.sniffing.core.init;

import github.monkeybiznec.sniffing.api.server.builder.BlockBuilder;
import github.monkeybiznec.sniffing.server.block.BulbstickBlock;
import github.monkeybiznec.sniffing.server.block.ElevineBodyBlock;
import github.monkeybiznec.sniffing.server.block.ElevineHeadBlock;
import github.monkeybiznec.sniffing.server.block.JellybooBlock;
import github.monkeybiznec.sniffing.server.block.TarstemBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Mod's blocks container.
 */
public final class SBlocks {
    /**
     * Utility class constructor.
     */
    private SBlocks() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Main registries instance.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "sniffing");

    /**
     * Registers blocks into {@link #BLOCKS} and, where requested, their items into {@link SItems#ITEMS}.
     */
    private static final BlockBuilder BUILDER = new BlockBuilder(BLOCKS, SItems.ITEMS);

    //#region Blocks | Plants

    public static final BlockBehaviour.Properties BASE_CROP_PROPS =
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_)
                    .m_60910_()
                    .m_60977_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56758_)
                    .m_278166_(PushReaction.DESTROY);

    public static final VoxelShape ELEVINE_SHAPE = Block.m_49796_(4, 0, 4, 12, 16, 12);
    /**
     * Copies the properties of vanilla block f_50191_, and all four elevine blocks share this one
     * instance.
     */
    public static final BlockBehaviour.Properties VINE_PROPS = BlockBehaviour.Properties.m_60926_(Blocks.f_50191_);

    /**
     * Passes effect f_19603_ with 300. The pod goes in as an unresolved RegistryObject, so
     * building this block does not need SItems' entries to exist yet.
     */
    public static final RegistryObject<Block> JELLYBOO = BUILDER.makeItem(true).simple(
            "jellyboo", () -> new JellybooBlock(
                    false,
                    4,
                    MobEffects.f_19603_,
                    300,
                    SItems.JELLYBOO_POD,
                    BASE_CROP_PROPS)
    ).build();
    /**
     * Crop form built with the same 4 and pod but no effect. SItems.JELLYBOO_POD is the item that
     * places this block.
     */
    public static final RegistryObject<Block> JELLYBOO_CROP = BUILDER.makeItem(false).simple(
            "jellyboo_crop", () -> new JellybooBlock(
                    true,
                    4,
                    null,
                    0,
                    SItems.JELLYBOO_POD,
                    BASE_CROP_PROPS)
    ).build();

    /**
     * Bulbstick uses 3 and effect f_19619_ with 200. The client draws this block, its crop and its
     * pot with the colorshift render type.
     */
    public static final RegistryObject<Block> BULBSTICK = BUILDER.makeItem(true).simple(
            "bulbstick", () -> new BulbstickBlock(
                    false,
                    3,
                    MobEffects.f_19619_,
                    200,
                    SItems.BULBSTICK_SEED,
                    BASE_CROP_PROPS)
    ).build();
    /**
     * Placed by SItems.BULBSTICK_SEED, an ItemNameBlockItem built for this block.
     */
    public static final RegistryObject<Block> BULBSTICK_CROP = BUILDER.makeItem(false).simple(
            "bulbstick_crop", () -> new BulbstickBlock(
                    true,
                    3,
                    null,
                    0,
                    SItems.BULBSTICK_SEED,
                    BASE_CROP_PROPS)
    ).build();
    /**
     * BULBSTICK is declared above and is handed to the pot as a supplier, not as a resolved block.
     */
    public static final RegistryObject<Block> POTTED_BULBSTICK = BUILDER.makeItem(false).simple(
            "potted_bulbstick", () -> new FlowerPotBlock(
                    () -> (FlowerPotBlock) Blocks.f_50276_,
                    BULBSTICK,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50235_).m_60955_()
            )
    ).build();

    /**
     * The fire pair grows with Direction.UP, and SItems.ELEVINE_SEED places its head when the
     * context's direction is UP.
     */
    public static final RegistryObject<Block> ELEVINE_FIRE_BODY = BUILDER.makeItem(false).simple(
            "elevine_fire_body", () -> new ElevineBodyBlock(Direction.UP, VINE_PROPS) {
                @Override
                public @NotNull GrowingPlantHeadBlock m_7272_() {
                    // Resolved on each call, which lets the body name ELEVINE_FIRE_HEAD although
                    // that entry is declared after it. The cast fails if the entry holds anything
                    // other than a GrowingPlantHeadBlock.
                    return (GrowingPlantHeadBlock) ELEVINE_FIRE_HEAD.get();
                }
            }
    ).build();
    public static final RegistryObject<Block> ELEVINE_FIRE_HEAD = BUILDER.makeItem(false).simple(
            "elevine_fire_head", () -> new ElevineHeadBlock(Direction.UP, VINE_PROPS) {
                @Override
                public @NotNull Block m_7777_() {
                    // Points back at the fire body, and the water pair mirrors both overrides with
                    // its own entries.
                    return ELEVINE_FIRE_BODY.get();
                }
            }
    ).build();
    /**
     * The water pair uses Direction.DOWN, and ELEVINE_SEED places its head when the direction is
     * DOWN.
     */
    public static final RegistryObject<Block> ELEVINE_WATER_BODY = BUILDER.makeItem(false).simple(
            "elevine_water_body", () -> new ElevineBodyBlock(Direction.DOWN, VINE_PROPS) {
                @Override
                public @NotNull GrowingPlantHeadBlock m_7272_() {
                    return (GrowingPlantHeadBlock) ELEVINE_WATER_HEAD.get();
                }
            }
    ).build();
    public static final RegistryObject<Block> ELEVINE_WATER_HEAD = BUILDER.makeItem(false).simple(
            "elevine_water_head", () -> new ElevineHeadBlock(Direction.DOWN, VINE_PROPS) {
                @Override
                public @NotNull Block m_7777_() {
                    return ELEVINE_WATER_BODY.get();
                }
            }
    ).build();

    /**
     * The second flag separates TARSTEM from TALL_TARSTEM, which otherwise differ only in 100
     * versus 200.
     */
    public static final RegistryObject<Block> TARSTEM = BUILDER.makeItem(true).simple(
            "tarstem", () -> new TarstemBlock(
                    false,
                    false,
                    5,
                    MobEffects.f_19597_,
                    100,
                    SItems.TARSTEM_SEED,
                    BASE_CROP_PROPS)
    ).build();
    public static final RegistryObject<Block> TALL_TARSTEM = BUILDER.makeItem(true).simple(
            "tall_tarstem", () -> new TarstemBlock(
                    false,
                    true,
                    5,
                    MobEffects.f_19597_,
                    200,
                    SItems.TARSTEM_SEED,
                    BASE_CROP_PROPS)
    ).build();
    /**
     * Crop form with null and 0. SItems.TARSTEM_SEED places it, and both other tarstems are built
     * with that same seed.
     */
    public static final RegistryObject<Block> TARSTEM_CROP = BUILDER.makeItem(false).simple(
            "tarstem_crop", () -> new TarstemBlock(
                    true,
                    false,
                    5,
                    null,
                    0,
                    SItems.TARSTEM_SEED,
                    BASE_CROP_PROPS)
    ).build();

    //#endregion
}
