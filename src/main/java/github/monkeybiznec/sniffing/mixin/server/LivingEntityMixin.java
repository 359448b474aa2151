/*
 * After each tickEffects, turns the "RainbowGlowTicks" counter in the entity's IEntityData tag
 * into a colour written to the shadowed f_20962_ slot, using the same 100-tick hue cycle as
 * EntityMixin. The previous counter is kept in prevRainbowTicks so that the tick on which the
 * counter stops being positive can be detected and f_20948_ set.
 */
package github.monkeybiznec.sniffing.mixin.server;

import github.monkeybiznec.sniffing.api.server.tag.IEntityData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {

    @Shadow @Final private static EntityDataAccessor<Integer> f_20962_;

    @Shadow private boolean f_20948_;

    /**
     * -1 means no counter was seen on the last tick; it is reset whenever the key is missing, so
     * removing the key never sets the flag.
     */
    @Unique private int prevRainbowTicks = -1;

    public LivingEntityMixin(@NotNull EntityType<?> type, @NotNull Level level) {
        super(type, level);
    }

    @Inject(method = "tickEffects", at = @At("TAIL"))
    public void onTickEffects(@NotNull CallbackInfo ci) {
        CompoundTag data = IEntityData.get(getSelf());

        if (!data.m_128441_("RainbowGlowTicks")) {
            prevRainbowTicks = -1;
        } else {
            int ticks = data.m_128451_("RainbowGlowTicks");
            if (ticks > 0) {
                float hue = (ticks % 100) / 100f;
                // The mask drops the alpha byte HSBtoRGB adds; for example, hue 0 gives
                // 0xFFFF0000, which becomes 0xFF0000.
                f_19804_.m_135381_(f_20962_, java.awt.Color.HSBtoRGB(hue, 1f, 1f) & 0xFFFFFF);
            } else if (prevRainbowTicks > 0) {
                // glow just ran out: let the effect colour be recomputed
                f_20948_ = true;
            }
            // Stored for positive and non-positive counters alike, so the flag is set only on the
            // first tick after the counter stops being positive, not on every later one.
            prevRainbowTicks = ticks;
        }
    }

    @Unique
    private @NotNull LivingEntity getSelf() {
        return (LivingEntity)(Object)this;
    }
}
