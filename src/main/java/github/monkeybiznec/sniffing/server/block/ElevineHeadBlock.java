/*
 * Abstract tip of a growing plant using ELEVINE_SHAPE, whose default state has f_53924_ set to 0.
 * It overrides m_213627_ to a constant 1, and m_5971_ accepts exactly the states for which
 * m_60795_ holds.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class ElevineHeadBlock extends GrowingPlantHeadBlock {
    public ElevineHeadBlock(@NotNull Direction dir, BlockBehaviour.@NotNull Properties props)
    {
        super(props, dir, SBlocks.ELEVINE_SHAPE, false, 0.1f);
        m_49959_(m_49966_().m_61124_(f_53924_, 0));
    }

    @Override
    protected int m_213627_(@NotNull RandomSource rand)
    {
        // Constant, so the random source is never read.
        return 1;
    }

    @NotNull
    @Override
    public Block m_7777_()
    {
        return null;
    }

    @Override
    public @NotNull GrowingPlantHeadBlock m_7272_()
    {
        return super.m_7272_();
    }

    @Override
    public boolean m_5971_(@NotNull BlockState state)
    {
        return state.m_60795_();
    }
}
