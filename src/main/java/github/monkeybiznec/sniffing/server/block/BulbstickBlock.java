/*
 * Sniffer crop block with its own shape table and final block; everything else comes from
 * SnifferCropBlock, and the constructor passes its arguments through unchanged.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.api.server.block.BlockUtils;
import github.monkeybiznec.sniffing.api.server.block.VoxelShapeList;
import github.monkeybiznec.sniffing.core.init.SBlocks;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.NotNull;

public final class BulbstickBlock extends SnifferCropBlock {
    /**
     * Shapes keyed 0 to 3: key 0 is the empty ZERO_SHAPE, and keys 1 to 3 are a 6-by-6 column
     * centred in the block whose height rises 8, 10, 12. The table is built once and every
     * instance shares it through getShapes.
     */
    public static final VoxelShapeList SHAPES = new VoxelShapeList(Util.m_137469_(new HashMap<>(), map ->
    {
        map.put(0, BlockUtils.ZERO_SHAPE);
        map.put(1, Block.m_49796_(5d, 0d, 5d, 11d, 8d, 11d));
        map.put(2, Block.m_49796_(5d, 0d, 5d, 11d, 10d, 11d));
        map.put(3, Block.m_49796_(5d, 0d, 5d, 11d, 12d, 11d));
    }));

    public BulbstickBlock(boolean isCrop, int maxAge, @NotNull MobEffect effect, int duration,
                          @NotNull Supplier<? extends Item> seed, BlockBehaviour.@NotNull Properties props)
    {
        super(isCrop, maxAge, effect, duration, seed, props);
    }

    @Override
    protected @NotNull Block getFinalBlock()
    {
        // Fetched through SBlocks.BULBSTICK on each call rather than kept in a field.
        return SBlocks.BULBSTICK.get();
    }

    @Override
    protected @NotNull VoxelShapeList getShapes()
    {
        return SHAPES;
    }
}
