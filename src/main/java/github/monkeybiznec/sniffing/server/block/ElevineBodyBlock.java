/*
 * Abstract body segment of a growing plant that takes its growth direction from subclasses and
 * uses the shared ELEVINE_SHAPE. Its only behaviour of its own is breaking itself once the
 * neighbour in its f_53859_ direction is neither its m_7777_ block nor its m_7272_ block.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class ElevineBodyBlock extends GrowingPlantBodyBlock {
    public ElevineBodyBlock(@NotNull Direction dir, BlockBehaviour.@NotNull Properties props)
    {
        super(props, dir, SBlocks.ELEVINE_SHAPE, false);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction facing, @NotNull BlockState facingState,
                                       @NotNull LevelAccessor level, @NotNull BlockPos currentPos, @NotNull BlockPos facingPos)
    {
        // In that case the segment destroys itself with m_46961_ and returns its current state
        // without consulting the parent. Every other neighbour change goes to the inherited
        // handling.
        if (facing == f_53859_ && !facingState.m_60713_(m_7777_()) && !facingState.m_60713_(m_7272_())){
            level.m_46961_(currentPos, true);
            return state;
        } else {
            return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
        }
    }
    @NotNull
    @Override
    public GrowingPlantHeadBlock m_7272_()
    {
        return null;
    }

    @Override
    public @NotNull Block m_7777_()
    {
        return super.m_7777_();
    }
}
