/*
 * Server-side Forge handlers that link item use, entity ticking and block placement to mod state.
 * Finishing use of one specific item whose tag passes the RainbowGlow check writes a tick count
 * into the entity's IEntityData compound, and every living tick lowers that count toward zero, so
 * the two handlers share that key. When a ServerPlayer places one of five listed blocks, every
 * criterion of up to two advancements is passed to m_135988_.
 */
package github.monkeybiznec.sniffing.server.event;

import github.monkeybiznec.sniffing.SConstants;
import github.monkeybiznec.sniffing.api.server.tag.IEntityData;
import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * The handlers are static, so the annotation registers the class itself and no instance is ever
 * needed.
 */
@Mod.EventBusSubscriber
public final class SServerEvents {
    @SubscribeEvent
    public static void onLivingEntityUseItemFinish(LivingEntityUseItemEvent.@NotNull Finish event) {
        ItemStack stack = event.getItem();

        if (stack.m_41720_() == Items.f_42718_) {
            CompoundTag tag = stack.m_41783_();
            // A stack with no tag is skipped, so only tagged stacks can start the count.
            if (tag != null) {
                if (tag.m_128471_("RainbowGlow")) {
                    LivingEntity entity = event.getEntity();

                    CompoundTag data = IEntityData.get(entity);
                    // Each finish overwrites the counter with 203 instead of adding to it, so
                    // repeated uses do not stack.
                    data.m_128405_("RainbowGlowTicks", 203);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.@NotNull LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        CompoundTag data = IEntityData.get(entity);
        if (data.m_128441_("RainbowGlowTicks")) {
            int duration = data.m_128451_("RainbowGlowTicks");
            // The count stops at 0 and the key is never removed, so 203 reaches 0 after 203 ticks
            // and then stays there.
            if (duration > 0) {
                data.m_128405_("RainbowGlowTicks", duration - 1);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.@NotNull EntityPlaceEvent event) {
        // Only placements by a ServerPlayer count, which also keeps this on the server.
        if (event.getEntity() instanceof ServerPlayer player) {
            Block placed = event.getPlacedBlock().m_60734_();

            RegistryObject<Block>[] objects = new RegistryObject[]{
                    SBlocks.JELLYBOO_CROP,
                    SBlocks.BULBSTICK_CROP,
                    SBlocks.TARSTEM_CROP,
                    SBlocks.ELEVINE_WATER_HEAD,
                    SBlocks.ELEVINE_FIRE_HEAD
            };

            boolean matched = false;
            for (RegistryObject<Block> object : objects) {
                if (placed == object.get()) {
                    matched = true;
                    break;
                }
            }

            // Placing any other block leaves advancements untouched.
            if (!matched) return;

            ResourceLocation[] advsToUnlock = new ResourceLocation[]{
                    SConstants.PLANT_ANY_SNIFFER_SEED,
                    SConstants.PLANT_SEED
            };

            for (ResourceLocation id : advsToUnlock) {
                // Elevine heads only count towards the sniffer seed advancement
                if ((placed == SBlocks.ELEVINE_WATER_HEAD.get() || placed == SBlocks.ELEVINE_FIRE_HEAD.get())
                        && id.equals(SConstants.PLANT_SEED)) {
                    // For example, placing TARSTEM_CROP processes both ids, while
                    // ELEVINE_FIRE_HEAD processes only PLANT_ANY_SNIFFER_SEED.
                    continue;
                }

                Advancement adv = player.f_8924_.m_129889_().m_136041_(id);
                // An id with no loaded advancement is skipped instead of failing.
                if (adv != null) {
                    AdvancementProgress progress = player.m_8960_().m_135996_(adv);

                    // Every criterion that the progress lists is passed on, so the whole
                    // advancement is handled in one event.
                    for (String criterion : progress.m_8219_()) {
                        player.m_8960_().m_135988_(adv, criterion);
                    }
                }
            }
        }
    }

    private SServerEvents() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    // Sub-class to register events that must be registered on the Forge Common Event Bus.
    @Mod.EventBusSubscriber(modid = "sniffing", bus = Mod.EventBusSubscriber.Bus.FORGE)
    private static final class ForgeEvents {
        /**
         * Like the outer class, ForgeEvents is never instantiated.
         */
        private ForgeEvents() {
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }
    }
}
