/*
 * A tarstem plant up to three blocks tall, where each block carries a PART value of bottom, middle
 * or top and only the bottom receives random ticks. As a crop, the bottom grows through the base
 * random tick, at most to age 4, and writes a middle part above from age 3 on; bonemeal fills all
 * three parts at age 5 at once. As a non-crop, placement first checks for room above in m_5573_,
 * then m_6402_ adds one part above, or two when triple is set. Upper parts survive only on a
 * matching part below, and breaking one also breaks the bottom that findBottom locates.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.api.server.block.BlockUtils;
import github.monkeybiznec.sniffing.api.server.block.VoxelShapeList;
import github.monkeybiznec.sniffing.core.init.SBlocks;

import java.util.HashMap;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TarstemBlock extends SnifferCropBlock implements BonemealableBlock {
    /**
     * Says which block of the stack this state is, serialised by Part's lower-case names.
     */
    public static final EnumProperty<Part> PART = EnumProperty.m_61587_("part", Part.class);
    /**
     * Box coordinates are in sixteenths of a block, keyed by age.
     */
    public static final VoxelShapeList
            CROP_BOTTOM = new VoxelShapeList(Util.m_137469_(new HashMap<>(),map -> {
                map.put(1, Block.m_49796_( 6,0,5,11,11,10));//1
                map.put(2, Block.m_49796_( 5,0,5,11,15,11));//2
                map.put(3, Block.m_49796_( 6,0,5,11,16,10));//3
                map.put(4, Block.m_49796_( 5,0,5,11,16,11));//4
                map.put(5, Block.m_49796_(5,0,5,11,16,11));//5
            })),
            CROP_MIDDLE = new VoxelShapeList(Util.m_137469_(new HashMap<>(),map -> {
                        map.put(3, Block.m_49796_( 6,0,5,11,9,10));//3
                map.put(4, Block.m_49796_( 5,0,5,11,13,11));//4
                map.put(5, Block.m_49796_(5,0,5,11,16,11));//5
            })),
            CROP_TOP = new VoxelShapeList(Util.m_137469_(new HashMap<>(),map ->
                            map.put(5, Block.m_49796_(5,0,5,11,10,11))));//5
    /**
     * Applies to the non-crop form: true adds a top part above the middle, false stops at the
     * middle.
     */
    private final boolean triple;

    public TarstemBlock(
            final boolean isCrop,
            final boolean triple,
            final int maxAge,
            @NotNull MobEffect effect, int duration,
            @NotNull Supplier<? extends Item> seed,
            @NotNull Properties props)
    {
        super(isCrop,maxAge, effect, duration, seed, props);
        this.triple = triple;
        // The default is the bottom part, plus age 1 for crops. It is set after the base
        // constructor has rebuilt the definition with both properties.
        var state = this.f_49792_.m_61090_().m_61124_(PART, Part.BOTTOM);
        if (isCrop)
            if (ageProperty != null)
                state = state.m_61124_(ageProperty, 1);
        this.f_49786_ = state;
    }

    //region : Block states and models

    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // PART is static, so it is added even during Block's constructor, while the instance
        // fields are still unset.
        builder.m_61104_(PART);
    }

    @Nullable
    protected Block getFinalBlock() {
        // With no replacement block, getStateForAge only sets the age.
        return null;
    }
    protected @NotNull VoxelShapeList getShapes() {
        // Shapes come from the m_5940_ override below, which does not call this method.
        throw new IllegalStateException("Unused");
    }

    @NotNull
    public VoxelShape m_5940_(@NotNull BlockState state,
                              @NotNull BlockGetter level,
                              @NotNull BlockPos pos,
                              @NotNull CollisionContext ctx) {
        // Crops pick a box by age and part. Ages 1 and 2 ignore the part, ages 3 and 4 differ
        // between bottom and middle, and age 5 gives the top a shorter box. Any other combination,
        // such as a top at age 3, gets the empty shape.
        if (isCrop) {
            if (getAge(state) == 1)
                return Block.m_49796_( 6,0,5,11,11,10);//1
            else if (getAge(state) == 2)
                return Block.m_49796_( 5,0,5,11,15,11);//2
            else if (getAge(state) == 3 && state.m_61143_(PART) == Part.BOTTOM)
                return Block.m_49796_( 6,0,5,11,16,10);//3
            else if (getAge(state) == 3 && state.m_61143_(PART) == Part.MIDDLE)
                return Block.m_49796_( 6,0,5,11,9,10);//3s
            else if (getAge(state) == 4 && state.m_61143_(PART) == Part.BOTTOM)
                return Block.m_49796_( 5,0,5,11,16,11);//4
            else if (getAge(state) == 4 && state.m_61143_(PART) == Part.MIDDLE)
                return Block.m_49796_( 5,0,5,11,13,11);//4s
            else if ((getAge(state) == 5 && state.m_61143_(PART) != Part.TOP))
                return Block.m_49796_(5,0,5,11,16,11);//5
            else if ((getAge(state) == 5 && state.m_61143_(PART) == Part.TOP))
                return Block.m_49796_(5,0,5,11,10,11);//5 top
            else
                return BlockUtils.ZERO_SHAPE;
        } else if (state.m_61143_(PART) == Part.TOP)
            return Block.m_49796_(5,0,5,11,10,11);//5 top
        else if (!triple && state.m_61143_(PART) == Part.MIDDLE)
            return Block.m_49796_(5,0,5,11,13,11);//4s
        else
            return Block.m_49796_(5,0,5,11,16,11);//5
    }
    //endregion : Block states and models

    @NotNull
    private static VoxelShape stem(float height) {
        return  Block.m_49796_( 5,0,5,11,height,11);
    }

    //region : Behavior

    public boolean m_6724_(@NotNull BlockState state) {
        // Only the bottom ticks, so a stack advances once per tick rather than once per part.
        return isCrop && state.m_61143_(PART) == Part.BOTTOM && !super.isMaxAge(state);
    }

    protected void onCropGrew(@NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull BlockState newState, @NotNull BlockState oldState, @NotNull RandomSource random) {
        // From age 3 on, each growth step writes a middle part above, carrying the new age.
        if (getAge(newState) >= 3)
            tryGrowDouble(level,pos,newState);
    }
    public boolean canGrow(@NotNull BlockState state,
                           @NotNull ServerLevel level,
                           @NotNull BlockPos pos,
                           @NotNull RandomSource rand) {
        // Growth from age 2 on needs room above for the middle, and age 4 or more never grows
        // randomly, so the age-5 top is set by bonemeal in m_214148_. Example: age 3 with air
        // above can grow to 4, but age 3 under stone cannot.
        return (getAge(state) < 2 || canPlacePart(level, pos.m_7494_()))
                && getAge(state) < 4;
    }
    private void tryGrowDouble(@NotNull ServerLevel level,@NotNull BlockPos pos,@NotNull BlockState state) {
        int age = getAge(state);
        // i = 1 is the middle and i = 2 the top, which is placed only at age 5.
        for(int i = 1; i <= 2; ++i) {
            if (i == 2 && age < 5)
                break;
            var partPos = pos.m_6630_(i);
            var partState = level.m_8055_(partPos);
            // A fluid-free, non-air block of another kind stops the column; a block holding fluid
            // fails canPlacePart and is skipped instead.
            if (!partState.m_60795_() && partState.m_60819_().m_76178_() && partState.m_60734_() != this)
                break;
             else if (canPlacePart(level, partPos)) {
                // Rewriting an existing part is allowed, so a middle already present is refreshed
                // to the new age.
                level.m_46597_(partPos, copyWaterlogged(level, partPos,
                        this.f_49786_.m_61124_(PART, i == 1 ? Part.MIDDLE : Part.TOP)
                                .m_61124_(ageProperty, age)));
            }
        }
    }
    @NotNull
    private BlockState copyWaterlogged(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Only states that have the waterlogged property get it set, from whether water is at the
        // target position.
        return state.m_61138_(BlockStateProperties.f_61362_)
                ? state.m_61124_(BlockStateProperties.f_61362_, level.m_46801_(pos)) : state;
    }
    public boolean m_7370_(@NotNull LevelReader level,
                           @NotNull BlockPos pos,
                           @NotNull BlockState state,
                           boolean isClient) {
        // Valid when a bottom lies within three blocks down, this one included, and the stack is
        // not already three of this block tall; the crop's age is not checked.
        var bottom = findBottom(level,pos);
        return bottom != null && !isTriple(level,bottom);
    }
    private boolean isTriple(@NotNull LevelReader level,@NotNull BlockPos pos) {
        // Checks block identity only, not the PART values.
        return level.m_8055_(pos.m_7494_()).m_60734_() == this &&
        level.m_8055_(pos.m_6630_(2)).m_60734_() == this;
    }
    public void m_214148_(@NotNull ServerLevel level,
                          @NotNull RandomSource rand,
                          @NotNull BlockPos pos,
                          @NotNull BlockState state) {
        var bottom = findBottom(level, pos);
        // With no bottom found below, the clicked block is treated as the bottom.
        if (bottom == null)
            bottom = pos;
        // A crop fills its own stack, while a non-crop plant is swapped for the registered tall
        // tarstem block.
        TarstemBlock block = this.isCrop ? this :
                (TarstemBlock) SBlocks.TALL_TARSTEM.get();
        Part[] cropParts = {Part.BOTTOM, Part.MIDDLE, Part.TOP};
        for (int i = 0; i <= 2; i++) {
            BlockPos currentPos = bottom.m_6630_(i);
            BlockState currentState = level.m_8055_(currentPos);
            // All three positions are checked before any is written, so a blocked column leaves
            // the world unchanged. Air, fluid-holding blocks and either tarstem block may be
            // overwritten.
            if (!currentState.m_60795_()
                    && currentState.m_60819_().m_76178_() &&
                    currentState.m_60734_() != block &&
                    currentState.m_60734_() != this)
                return;
        }
        for (int i = 0; i <= 2; i++) {
            BlockPos currentPos = bottom.m_6630_(i);
            var part = cropParts[i];
            BlockState targetState = block.f_49786_.m_61124_(PART, part);
            // Crops jump straight to age 5 in all three parts.
            if (isCrop)
                if (ageProperty != null)
                    targetState = targetState.m_61124_(ageProperty, 5);
            // Uses setBlock's default flags, with waterlogging copied from the target position.
            level.m_46597_(currentPos,
                    copyWaterlogged(level, currentPos, targetState)
            );
        }
    }
    //endregion : Behavior

    //region : Placement

    public void m_6402_(@NotNull Level level,
                        @NotNull BlockPos pos, @NotNull BlockState state,
                        @NotNull LivingEntity placer, @NotNull ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Runs on the server only, for non-crop plants. It places the middle and, when triple, the
        // top, stopping at the first blocked position; flag 3 updates neighbours and clients.
        if (!level.f_46443_ && !isCrop)
            for (int i = 1; i <= (this.triple ? 2 : 1); i++) {
                BlockPos blockPos = pos.m_6630_(i);
                if (canPlacePart(level, blockPos)) {
                    Part part = (i == 1 ? Part.MIDDLE : Part.TOP);
                    level.m_7731_(
                            blockPos,
                            copyWaterlogged(level, blockPos, this.f_49786_.m_61124_(PART, part)),
                            3
                    );
                } else
                    break;
            }
    }



    @Nullable
    public BlockState m_5573_(@NotNull BlockPlaceContext pContext) {
        BlockPos abovePos = pContext.m_8083_().m_7494_();
        // Non-crop placement is refused with null unless the space above, and the one above that
        // when triple, can take a part.
        return isCrop ? super.m_5573_(pContext) :
                canPlacePart(pContext.m_43725_(), abovePos)
                        && (!this.triple ||
                        canPlacePart(pContext.m_43725_(), abovePos.m_7494_()))
                        ? super.m_5573_(pContext) : null;
    }
    private boolean canPlacePart(@NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        BlockState blockstate = pLevel.m_8055_(pPos);
        // A position can take a part when it holds no fluid and is either air or already this
        // block.
        return blockstate.m_60819_().m_76178_()
                && (blockstate.m_60795_() || blockstate.m_60734_() == this);
    }
    //endregion : Placement

    //region : Breaking

    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        Part part = state.m_61143_(PART);
        // Only the bottom follows the base soil rules.
        if (part == Part.BOTTOM)
            return super.m_7898_(state, level, pos);

        BlockState below = level.m_8055_(pos.m_7495_());
        if(below.m_60734_() != this)
            return false;

        Part belowPart = below.m_61143_(PART);
        // A middle needs a bottom below it, and a top accepts a bottom or a middle; a top resting
        // on a top fails.
        return part == Part.MIDDLE ?
                belowPart == Part.BOTTOM
                : belowPart != Part.TOP;
    }

    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player) {
        // Breaking a middle or top also destroys the bottom, dropping items unless the player is
        // in creative mode; the remaining parts then fail m_7898_.
        if (state.m_61143_(PART) != Part.BOTTOM) {
            BlockPos blockPos = findBottom(level, pos);
            if (blockPos != null)
                level.m_46961_(blockPos, !player.m_7500_());
        }
        super.m_5707_(level, pos, state, player);
    }
    @Nullable
    private BlockPos findBottom(@NotNull LevelReader level, @NotNull BlockPos pPos) {
        // Looks at this position and the two below it, returning the first bottom part of this
        // block, or null if there is none.
        for (int i = 0; i < 3; i++) {
            var blockPos = pPos.m_6625_(i);
            var blockState = level.m_8055_(blockPos);
            if (blockState.m_60734_() == this)
                if (blockState.m_61143_(PART) == Part.BOTTOM)
                    return blockPos;
        }
        return null;
    }
    //endregion : Breaking



    public enum Part implements StringRepresentable {
        BOTTOM, MIDDLE, TOP;

        @NotNull
        public String m_7912_() {
            // Locale.ENGLISH keeps the serialised names fixed whatever the default locale is.
            return this.name().toLowerCase(Locale.ENGLISH);
        }
    }
}
