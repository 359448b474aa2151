/*
 * Gives each entity an extra CompoundTag kept in its SynchedEntityData and exposed through
 * IEntityData. The constructor hook passes the accessor and a new empty tag to m_135372_. The save
 * hook writes the tag under "SNIFFINEntityData" after the entity's own data, and the load hook
 * reads it back from that key. onGetTeamColor reads a "RainbowGlowTicks" counter from the same tag
 * to replace the team colour with a cycling hue.
 */
package github.monkeybiznec.sniffing.mixin.server;

import github.monkeybiznec.sniffing.api.server.tag.IEntityData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The "sniffing$" prefix makes sniffing$getModEntityData serve as IEntityData's getModEntityData
 * on Entity.
 */
@Implements(@Interface(iface = IEntityData.class, prefix = "sniffing$"))
@Mixin(Entity.class)
public class EntityMixin {

    @Shadow
    public Level f_19853_;

    @Shadow @Final public SynchedEntityData f_19804_;

    /**
     * Created once with Entity.class as owner, so every entity type shares this accessor.
     */
    @Unique
    private static final EntityDataAccessor<CompoundTag> SLIB_ENTITY_DATA = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135042_);

    @Inject(method = "<init>", at = @At("TAIL"))
    public void onInit(@NotNull EntityType<?> entitytype, @NotNull Level level, @NotNull CallbackInfo ci) {
        f_19804_.m_135372_(SLIB_ENTITY_DATA, new CompoundTag());
    }

    @Inject(method = "saveWithoutId", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;addAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", shift = At.Shift.AFTER))
    public void onSaveWithoutId(@NotNull CompoundTag tag, @NotNull CallbackInfoReturnable<CompoundTag> cir) {
        // Runs after addAdditionalSaveData, so subclasses' data is written first; the key must
        // match the one onLoad reads.
        tag.m_128365_("SNIFFINEntityData", sniffing$getModEntityData());
    }

    @Inject(method = "load", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;readAdditionalSaveData(Lnet/minecraft/nbt/CompoundTag;)V", shift = At.Shift.AFTER))
    public void onLoad(@NotNull CompoundTag tag, @NotNull CallbackInfo ci) {
        // When the key is missing, the empty tag set at construction stays in place.
        if (tag.m_128441_("SNIFFINEntityData")) f_19804_.m_135381_(SLIB_ENTITY_DATA, tag.m_128469_("SNIFFINEntityData"));
    }

    public @NotNull CompoundTag sniffing$getModEntityData() {
        return f_19804_.m_135370_(SLIB_ENTITY_DATA);
    }

    @Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
    public void onGetTeamColor(@NotNull CallbackInfoReturnable<Integer> cir) {
        CompoundTag data = sniffing$getModEntityData();
        int ticks = data.m_128451_("RainbowGlowTicks");
        // The override applies only when the key exists and the counter is above zero.
        if (data.m_128441_("RainbowGlowTicks") && ticks > 0) {
            // The hue repeats every 100 ticks: 250 ticks gives 50 / 100 = 0.5, and HSBtoRGB packs
            // it at full saturation and brightness with an alpha of FF.
            float hue = (ticks % 100) / 100f;
            cir.setReturnValue(java.awt.Color.HSBtoRGB(hue, 1f, 1f));
            cir.cancel();
        }
    }

    @Unique
    private @NotNull Entity getSelf() {
        return (Entity)(Object)this;
    }
}
