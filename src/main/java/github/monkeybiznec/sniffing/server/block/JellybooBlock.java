/*
 * Two-block crop whose HALF property splits it into a lower block, which holds the age and drives
 * growth, and an upper block that mirrors that age. Growth, bonemeal and breaking all work through
 * the lower half. canGrow admits only the lower half, and onCropGrew then creates, updates or
 * removes the upper block to match the new age. Bonemeal on either half is redirected to the lower
 * one. Collision uses one age-keyed shape list per half, and only the lower half draws a model.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.api.server.block.BlockUtils;
import github.monkeybiznec.sniffing.api.server.block.VoxelShapeList;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JellybooBlock extends SnifferCropBlock {
    /**
     * Marks each state as the LOWER or UPPER part; the constructor makes LOWER the default.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    
    /**
     * Lower-half boxes keyed by age, returned to the parent by getShapes and used by m_5940_ for
     * lower states. Ages 3 and 4 share the same 10-wide, 16-high box.
     */
    public static final VoxelShapeList LOWER_SHAPES = new VoxelShapeList(Util.m_137469_(new HashMap<>(), map ->
    {
        map.put(0, BlockUtils.ZERO_SHAPE);
        map.put(1, Block.m_49796_(5d, 0d, 5d, 11d, 15d, 11d));
        map.put(2, Block.m_49796_(4d, 0d, 4d, 12d, 16d, 12d));
        map.put(3, Block.m_49796_(3d, 0d, 3d, 13d, 16d, 13d));
        map.put(4, Block.m_49796_(3d, 0d, 3d, 13d, 16d, 13d));
    }));

    /**
     * Upper-half boxes keyed by age: empty at ages 0 and 1, when onCropGrew keeps no upper block,
     * then 4, 10 and 15 units tall at ages 2 to 4.
     */
    private static final VoxelShapeList UPPER_SHAPES = new VoxelShapeList(Util.m_137469_(new HashMap<>(), map ->
    {
        map.put(0, BlockUtils.ZERO_SHAPE);
        map.put(1, BlockUtils.ZERO_SHAPE);
        map.put(2, Block.m_49796_(4d, 0d, 4d, 12d, 4d, 12d));
        map.put(3, Block.m_49796_(3d, 0d, 3d, 13d, 10d, 13d));
        map.put(4, Block.m_49796_(3d, 0d, 3d, 13d, 15d, 13d));
    }));

    public JellybooBlock(boolean isCrop, int maxAge, @NotNull MobEffect effect, int duration,
                         @NotNull Supplier<? extends Item> seed, BlockBehaviour.@NotNull Properties props)
    {
        super(isCrop, maxAge, effect, duration, seed, props);
        // Sets HALF to LOWER on the default state; HALF must already be in the state definition,
        // which m_7926_ provides.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected @Nullable Block getFinalBlock()
    {
        return null;
    }

    @Override
    protected @NotNull VoxelShapeList getShapes()
    {
        return LOWER_SHAPES;
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level,
                                       @NotNull BlockPos pos, @NotNull CollisionContext ctx)
    {
        // A non-crop instance always uses the maxAge entry. For example, with maxAge 4 it gets the
        // full 16-high lower box and the 15-high upper box.
        int age = isCrop ? getAge(state) : maxAge;
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? LOWER_SHAPES.get(age) : UPPER_SHAPES.get(age);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state)
    {
        // The upper block is invisible but still has its own collision box from UPPER_SHAPES.
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder)
    {
        // Keeps the parent's properties, including the age property used below, and adds HALF.
        super.m_7926_(builder);
        builder.m_61104_(HALF);
    }

    /**
     * Returns a lower state as it is. For an upper state it returns the state below only if that
     * is this block in its LOWER half, so an orphaned upper block yields null.
     */
    private @Nullable BlockState getLowerHalf(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state)
    {
        if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            return state;
        } else {
            BlockState below = level.m_8055_(pos.m_7495_());
            return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER ? below : null;
        }
    }

    @Override
    public boolean canGrow(@NotNull BlockState state, @NotNull ServerLevel level,
                           @NotNull BlockPos pos, @NotNull RandomSource rand)
    {
        BlockState above = level.m_8055_(pos.m_7494_());
        // Only the lower half grows. Above it must be either a state for which m_60795_ holds or
        // this block, so a lower half capped by some other block stays at its age.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER && (above.m_60795_() || above.m_60734_() == this);
    }

    @Override
    protected void onCropGrew(@NotNull ServerLevel level, @NotNull BlockPos pos,
                              @NotNull BlockState newState, @NotNull BlockState oldState, @NotNull RandomSource rand)
    {
        // From age 2 up, the upper position is filled: an UPPER copy of newState goes in if
        // m_60795_ holds there, an existing block of this type takes the new age, and anything
        // else is left alone. Below age 2, an existing upper block is destroyed. For example,
        // growing from 1 to 2 places the upper half, while 0 to 1 changes nothing above.
        int age = getAge(newState);
        BlockPos upperPos = pos.m_7494_();
        BlockState upperState = level.m_8055_(upperPos);
        if (age >= 2) {
            if (upperState.m_60795_()) {
                level.m_7731_(upperPos, newState.m_61124_(HALF, DoubleBlockHalf.UPPER), 2);
            } else if (upperState.m_60713_(this)) {
                level.m_7731_(upperPos, upperState.m_61124_(ageProperty, age), 2);
            }
        } else if (upperState.m_60713_(this)) {
            level.m_46961_(upperPos, false);
        }
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos)
    {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // A lower half uses the parent's survival rule; an upper half survives only while this
        // block's LOWER half sits directly below it.
        return half == DoubleBlockHalf.LOWER ? super.m_7898_(state, level, pos) :
                level.m_8055_(pos.m_7495_()).m_60713_(this) && level.m_8055_(pos.m_7495_()).m_61143_(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    public void m_6402_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state,
                         @NotNull LivingEntity placer, @NotNull ItemStack stack)
    {
        // Only non-crop placement adds the upper half at once, copying the placed state with HALF
        // switched to UPPER; crop instances get theirs from onCropGrew at age 2.
        if (!isCrop) {
            level.m_46597_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER));
        }
    }

    @Override
    public boolean m_7370_(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state, boolean isClient)
    {
        BlockState lower = getLowerHalf(level, pos, state);
        // Either half accepts bonemeal while the lower half is found and its age is below
        // getMaxAge; non-crop instances and orphaned upper halves never do.
        return isCrop && lower != null && lower.m_61143_(ageProperty) < getMaxAge();
    }

    @Override
    public void m_214148_(@NotNull ServerLevel level, @NotNull RandomSource rand, @NotNull BlockPos pos, @NotNull BlockState state)
    {
        // Bonemeal on the upper half is moved to the position below, so the age change always
        // lands on the lower block.
        BlockPos lowerPos = pos;
        BlockState lowerState = state;
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            lowerPos = pos.m_7495_();
            lowerState = level.m_8055_(lowerPos);
        }

        BlockState above = level.m_8055_(lowerPos.m_7494_());
        // The same headroom rule as canGrow.
        if (above.m_60795_() || above.m_60713_(this)) {
            // Clamped at getMaxAge: for example, age 3 plus an increase of 2 with a maximum of 4
            // gives 4.
            int newAge = Math.min(getAge(lowerState) + getBonemealAgeIncrease(level), getMaxAge());
            BlockState newState = lowerState.m_61124_(ageProperty, newAge);
            level.m_7731_(lowerPos, newState, 2);
            // Called directly because this path sets the block itself; it brings the upper half in
            // line with newAge.
            onCropGrew(level, lowerPos, newState, lowerState, rand);
        }
    }

    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player)
    {
        // Only runs on the server side. For an upper half the work is done on the block below; for
        // a lower half, targetPos is pos itself.
        if (!level.f_46443_) {
            DoubleBlockHalf half = state.m_61143_(HALF);
            BlockPos targetPos = half == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
            BlockState targetState = level.m_8055_(targetPos);
            // An upper half acts only if the block below is this block's LOWER half, so an
            // orphaned upper block leaves its neighbour untouched.
            if (targetState.m_60713_(this) && (half != DoubleBlockHalf.UPPER || targetState.m_61143_(HALF) == DoubleBlockHalf.LOWER)) {
                // A player for whom m_7500_ is false breaks the target through m_46953_.
                // Otherwise, only when the upper half is broken, the lower block is replaced by
                // one of two default states chosen by whether its fluid state matches
                // Fluids.f_76193_, and level event 2001 is raised there.
                if (!player.m_7500_()) {
                    level.m_46953_(targetPos, true, player);
                } else if (half == DoubleBlockHalf.UPPER) {
                    level.m_7731_(targetPos, targetState.m_60819_().m_192917_(Fluids.f_76193_) ?
                            Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
                    level.m_5898_(player, 2001, targetPos, Block.m_49956_(targetState));
                }
            }
        }
        // The parent call runs in every case, on both sides.
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6240_(@NotNull Level level, @NotNull Player player, @NotNull BlockPos pos,
                         @NotNull BlockState state, @Nullable BlockEntity be, @NotNull ItemStack stack)
    {
        // Hands the parent a default state of Blocks.f_50016_ in place of the broken state; all
        // other arguments pass through.
        super.m_6240_(level, player, pos, Blocks.f_50016_.m_49966_(), be, stack);
    }
}
