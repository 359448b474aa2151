/*
 * Declares the mod's seed and pod items in ITEMS through BUILDER. Three of them are plain
 * ItemNameBlockItems that place a crop block from SBlocks. That block is fetched inside the
 * supplier, so the SBlocks entry must already be registered when the item is built. The elevine
 * seed instead overrides placement and chooses a fire or water head from the direction in the
 * placement context.
 */
package github.monkeybiznec.sniffing.core.init;

import github.monkeybiznec.sniffing.api.server.builder.ItemBuilder;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Mod's items container.
 */
public final class SItems {
    /**
     * Utility class constructor.
     */
    private SItems() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    /**
     * Must stay above BUILDER, because static fields initialize top down and BUILDER would
     * otherwise receive null.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sniffing");

    /**
     * Registers the mod's items into {@link #ITEMS}.
     */
    private static final ItemBuilder BUILDER = new ItemBuilder(ITEMS);

    //#region Items | Pods

    public static final RegistryObject<Item> JELLYBOO_POD = BUILDER.custom(
            "jellyboo_pod", () -> new ItemNameBlockItem(
                    SBlocks.JELLYBOO_CROP.get(),
                    new Item.Properties())
    ).build();

    //#endregion

    //#region Items | Seeds

    public static final RegistryObject<Item> BULBSTICK_SEED = BUILDER.custom(
            "bulbstick_seed", () -> new ItemNameBlockItem(
                    SBlocks.BULBSTICK_CROP.get(),
                    new Item.Properties())
    ).build();
    /**
     * Constructed with vanilla block f_50375_, but m_5965_ below returns elevine head states
     * instead of a state for that block.
     */
    public static final RegistryObject<Item> ELEVINE_SEED = BUILDER.custom(
            "elevine_seed", () -> new ItemNameBlockItem(
                    Blocks.f_50375_,
                    new Item.Properties()) {

                /**
                 * Picks the fire head when placing upwards and the water head when placing downwards;
                 * returns null on an existing elevine or when the head cannot be placed.
                 */
                @Nullable
                private BlockState getHeadState(@NotNull BlockPlaceContext ctx, boolean up) {
                    BlockPos pos = ctx.m_8083_();
                    Level level = ctx.m_43725_();
                    Block block = level.m_8055_(pos).m_60734_();

                    // The block at the context position is checked against all four elevine
                    // blocks, and any match returns null, which refuses the placement.
                    if (block == SBlocks.ELEVINE_FIRE_HEAD.get() || block == SBlocks.ELEVINE_FIRE_BODY.get() || block == SBlocks.ELEVINE_WATER_HEAD.get() || block == SBlocks.ELEVINE_WATER_BODY.get()) {
                        return null;
                    }
                    Block headBlock = up ? SBlocks.ELEVINE_FIRE_HEAD.get() : SBlocks.ELEVINE_WATER_HEAD.get();
                    // The head's own m_5573_ may return null, and m_40610_ must also accept the
                    // state. Failing either check gives null.
                    BlockState headState = headBlock.m_5573_(ctx);
                    return headState != null && m_40610_(ctx, headState) ? headState : null;
                }

                @Override
                public @Nullable BlockState m_5965_(@NotNull BlockPlaceContext ctx) {
                    Direction facing = ctx.m_43719_();
                    // Any horizontal direction yields null at once. For example, facing UP sets up
                    // to true and picks the fire head, facing DOWN picks the water head, and
                    // facing NORTH gives null.
                    return facing != Direction.UP && facing != Direction.DOWN ? null : getHeadState(ctx, facing == Direction.UP);
                }
            }).build();
    public static final RegistryObject<Item> TARSTEM_SEED = BUILDER.custom(
            "tarstem_seed", () -> new ItemNameBlockItem(
                    SBlocks.TARSTEM_CROP.get(),
                    new Item.Properties())
    ).build();

    //#endregion
}
