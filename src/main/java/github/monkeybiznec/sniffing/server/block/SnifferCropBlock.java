/*
 * Base class for sniffer plants. With isCrop true it is a growing crop: an age property ticks
 * upward and drives shapes, bonemeal and pick-block. With isCrop false it is a plain plant with no
 * age. The constructor picks the shared age property from AGES by maxAge and rebuilds the state
 * definition so that the property is included. Random ticks pass through canGrow, a light check
 * and a soil-based chance, then call getStateForAge and the onCropGrew hook; bonemeal reaches the
 * same getStateForAge through growCrops. Subclasses supply the shapes and an optional final block
 * that replaces the crop at maxAge.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.api.server.block.VoxelShapeList;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SuspiciousEffectHolder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SnifferCropBlock extends BushBlock implements BonemealableBlock, SuspiciousEffectHolder {
    private static final Logger log = LoggerFactory.getLogger(SnifferCropBlock.class);
    /**
     * Shared age properties keyed by max age. Key 1 maps to age_1 over 0..1, and keys 2 through 8
     * map to age_i over 1..i, so every block with the same max age reuses one property instance;
     * any other max age has no entry.
     */
    public static final Map<Integer,IntegerProperty> AGES = Util.m_137469_(new HashMap<>(), map -> {
        map.put(1,IntegerProperty.m_61631_("age_1",0,1));
        for (int i = 2; i <= 8; i++)
            map.put(i,IntegerProperty.m_61631_("age_"+i,1,i));
    });
    public static final boolean DEBUG = false;
    /**
     * Null when isCrop is false.
     */
    public final IntegerProperty ageProperty;
    public final int maxAge;
    /**
     * Resolved only when getBaseSeedId is called, to give the pick-block item.
     */
    public final Supplier<? extends Item> seed;
    public final boolean isCrop;
    /**
     * The effect and duration are handed to suspicious stew through the two overrides further
     * down.
     */
    public final MobEffect effect;
    public final int duration;

    public SnifferCropBlock(boolean isCrop,int maxAge,
                            @NotNull MobEffect effect,
                            int duration,
                            @NotNull Supplier<? extends Item> seed,
                            @NotNull Properties props) {
        // Block's constructor builds a state definition during this call, while isCrop and
        // ageProperty are still false and null, so that first definition has no age property.
        super(props);
        this.isCrop = isCrop;
        this.maxAge = maxAge;
        this.effect = effect;
        this.duration = duration;
        this.seed = seed;
        // Must be assigned before the definition is rebuilt below, because m_7926_ reads it; an
        // unsupported maxAge fails here with the message from getAgeProperty.
        this.ageProperty = isCrop ? getAgeProperty(maxAge) : null;
        var builder =
                new StateDefinition.Builder<Block, BlockState>(this);
        // Rebuilds the state definition now that the fields are set, then takes the default state
        // from the new definition.
        this.m_7926_(builder);
        this.f_49792_ = builder.m_61101_(Block::m_49966_, BlockState::new);
        this.f_49786_ = this.f_49792_.m_61090_();
        // Crops start at age 1, which lies inside every AGES range, including 0..1 for maxAge 1.
        if (isCrop)
            this.f_49786_ = f_49786_.m_61124_(ageProperty, 1);
    }
    @NotNull
    protected abstract VoxelShapeList getShapes();


    //Age Properties
    @NotNull
    public static IntegerProperty getAgeProperty(int maxAge) {
        IntegerProperty property = AGES.get(maxAge);
        // Fails at once for a max age outside 1..8; for example, 9 throws a NullPointerException
        // reading Unsupported age max: 9.
        Objects.requireNonNull(property,"Unsupported age max: "+maxAge);
        return property;
    }




    /**
     * Runs twice: from Block's constructor, when isCrop is still false and nothing is added, and
     * again from this class's constructor with the fields set.
     */
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        if (isCrop)
            if (ageProperty != null)
                builder.m_61104_(ageProperty);
    }
    /**
     * Throws for non-crop blocks, so callers such as isMaxAge must only run on crops.
     */
    public int getAge(@NotNull BlockState state) {
        if (isCrop)
            if (ageProperty != null)
                return state.m_61143_(ageProperty);
        throw new IllegalStateException("Trying to get age of a non-crop block: "+this);
    }
    @NotNull
    public BlockState getStateForAge(int pAge) {
        // Once pAge reaches maxAge and a final block exists, the crop is swapped for that block's
        // default state; otherwise only the age changes. Example: maxAge 3 with a final block, age
        // 2 growing to 3 becomes that block.
        return isCrop && pAge >= maxAge && getFinalBlock() != null
                ? getFinalBlock().m_49966_()
                : this.f_49786_.m_61124_(ageProperty, pAge);
    }


    //Suspicious Stew Effect
    @Override
    @NotNull
    public MobEffect m_53521_() {
        return effect;
    }

    @Override
    public int m_53522_() {
        return duration;
    }

    @Nullable
    protected abstract Block getFinalBlock();




    //Growth
    public final boolean isMaxAge(BlockState state) {
        // Throws through getAge on non-crop blocks, so callers test isCrop first.
        return getAge(state) >= getMaxAge();
    }
    public boolean m_6724_(@NotNull BlockState state) {
        // Random ticks are wanted only for crops below max age; isCrop is tested first so getAge
        // never throws here.
        return isCrop && !this.isMaxAge(state);
    }
    public void m_213898_(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource pRandom) {
        if (isCrop) {
            // Growth needs the subclass gate to pass, the surrounding area to be loaded and a
            // light level of at least 9 at the crop.
            if (canGrow(state,level,pos,pRandom))
                if (level.isAreaLoaded(pos, 1))
                    if (level.m_45524_(pos, 0) >= 9) {
                        int age = this.getAge(state);
                        if (age < this.getMaxAge()) {
                            // The chance per tick is 1 in (int)(25 / speed) + 1. Speed 1 gives 1
                            // in 26, and the highest speed of 10 gives 2.5, truncated to 2, so 1
                            // in 3. The Forge pre-hook receives this roll as its default and may
                            // override it.
                            if (ForgeHooks.onCropsGrowPre(level, pos, state, pRandom.m_188503_((int)(25.0F / getGrowthSpeed(level, pos)) + 1) == 0)) {
                                BlockState newState = this.getStateForAge(age + 1);
                                // Flag 2 sends the change to clients; the post-hook then fires
                                // with the state actually set.
                                level.m_7731_(pos, newState, 2);
                                ForgeHooks.onCropsGrowPost(level, pos, newState);
                                // Subclass hook, run only after a successful growth step, with
                                // both the new and the old state.
                                onCropGrew(level,pos,newState,state,pRandom);
                            }
                        }
                    }
        }
    }
    protected void onCropGrew(@NotNull ServerLevel level,
                              @NotNull BlockPos pos,
                              @NotNull BlockState newState,
                              @NotNull BlockState oldState,
                              @NotNull RandomSource random) {}
    /**
     * Extra growth gate for subclasses, checked before the light and chance tests; the base always
     * allows growth.
     */
    public boolean canGrow(@NotNull BlockState state,
                           @NotNull ServerLevel level,
                           @NotNull BlockPos pos,
                           @NotNull RandomSource rand) {
        return true;
    }
    public int growCrops(@NotNull Level level,
                         @NotNull BlockPos pos,
                         @NotNull BlockState state) {
        // Adds the bonemeal increase and clamps to maxAge, e.g. age 2 plus 4 with maxAge 4 gives
        // 4. Returns that age even when getStateForAge swapped in a final block.
        int age = Math.min(this.getAge(state) + this.getBonemealAgeIncrease(level), this.getMaxAge());
        BlockState newState = this.getStateForAge(age);
        level.m_7731_(pos, newState, 2);
        return age;
    }
    public int getBonemealAgeIncrease(@NotNull Level pLevel) {
        // Uniform from 2 to 5 inclusive, drawn from the level's random source.
        return Mth.m_216271_(pLevel.f_46441_, 2, 5);
    }
    public float getGrowthSpeed(@NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        float speed = 1.0F;
        BlockPos soilPos = pPos.m_7495_();

        // Sums the 3x3 soil layer under the plant. Soil that can sustain this plant counts 1, or 3
        // if fertile, and each of the eight outer cells counts a quarter. All fertile gives 1 + 3
        // + 8 × 0.75 = 10.
        for(int i = -1; i <= 1; ++i) {
            for(int j = -1; j <= 1; ++j) {
                float soilSpeed = 0.0F;
                BlockPos pos = soilPos.m_7918_(i, 0, j);
                BlockState state = pLevel.m_8055_(pos);
                if (state.canSustainPlant(pLevel, pos, Direction.UP, this)) {
                    soilSpeed = state.isFertile(pLevel, pos) ? 3.0F : 1.0F;
                }
                if (i != 0 || j != 0)
                    soilSpeed *= 0.25F;
                speed += soilSpeed;
            }
        }

        // The same block on both the X and Z axes, or on any diagonal, halves the speed; a row
        // along one axis alone keeps it.
        boolean cropAlongX =
                isCrop(pLevel,pPos.m_122024_())
                        || isCrop(pLevel,pPos.m_122029_());
        boolean cropAlongZ =
                isCrop(pLevel,pPos.m_122012_())
                        || isCrop(pLevel,pPos.m_122019_());
        boolean cropDiagonal =
                isCrop(pLevel,pPos.m_122024_().m_122012_())
                        || isCrop(pLevel,pPos.m_122029_().m_122012_())
                        || isCrop(pLevel,pPos.m_122029_().m_122019_())
                        || isCrop(pLevel,pPos.m_122024_().m_122019_());

        if (cropAlongX && cropAlongZ)
            speed *= 0.5F;
        else if (cropDiagonal)
            speed *= 0.5F;

        return speed;
    }
    public boolean isCrop(@NotNull BlockGetter pLevel,@NotNull BlockPos pPos) {
        // Matches only this exact block instance, not other crop blocks.
        return pLevel.m_8055_(pPos).m_60713_(this);
    }


    //Behavior Extensions
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        // Crops survive only on one specific vanilla block below; non-crop plants follow the bush
        // rules.
        return !isCrop ? super.m_7898_(state, pLevel, pPos) :
                pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50093_);
    }
    public boolean m_7420_(@NotNull BlockState pState, @NotNull BlockGetter pReader, @NotNull BlockPos pPos) {
        // Always lets skylight pass down through the block.
        return true;
    }
    public void m_7892_(@NotNull BlockState pState,
                        @NotNull Level pLevel,
                        @NotNull BlockPos pPos,
                        @NotNull Entity pEntity) {
        // A ravager inside the block destroys it with drops, but only when the mob-griefing event
        // allows it.
        if (pEntity instanceof Ravager)
            if (ForgeEventFactory.getMobGriefingEvent(pLevel, pEntity))
                pLevel.m_46953_(pPos, true, pEntity);
    }


    //Pick Block item
    @NotNull
    protected ItemLike getBaseSeedId() {
        return this.seed.get();
    }
    @NotNull
    public ItemStack m_7397_(@NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Pick-block on a crop gives its seed item; otherwise it gives the block's own item.
        return isCrop ? new ItemStack(this.getBaseSeedId())
                : super.m_7397_(pLevel,pPos,pState);
    }


    //Bonemeal
    public boolean m_7370_(@NotNull LevelReader pLevel,
                           @NotNull BlockPos pPos,
                           @NotNull BlockState pState,
                           boolean pIsClient
    )
    {
        // Bonemeal is accepted only on crops below max age; isCrop is tested first because
        // isMaxAge throws for non-crops.
        return isCrop && !this.isMaxAge(pState);
    }
    public boolean m_214167_(@NotNull Level pLevel,
                             @NotNull RandomSource pRandom,
                             @NotNull BlockPos pPos,
                             @NotNull BlockState pState)
    {
        // Every bonemeal use that passes m_7370_ goes on to grow the crop.
        return true;
    }
    public void m_214148_(@NotNull ServerLevel pLevel,
                          @NotNull RandomSource pRandom,
                          @NotNull BlockPos pPos,
                          @NotNull BlockState pState)
    {
        // growCrops reads the age, so it runs only for crops.
        if (isCrop)
            this.growCrops(pLevel, pPos, pState);
    }
    @Override
    @NotNull
    public VoxelShape m_5940_(@NotNull BlockState state,
                              @NotNull BlockGetter level,
                              @NotNull BlockPos pos,
                              @NotNull CollisionContext ctx) {
        // The shape list is indexed by age; non-crop blocks use the entry at maxAge.
        return isCrop ? getShapes().get(getAge(state)) : getShapes().get(maxAge);
    }
    public int getMaxAge() {
        return maxAge;
    }
}
