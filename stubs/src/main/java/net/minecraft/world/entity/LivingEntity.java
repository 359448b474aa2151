// Stand-in for Minecraft's LivingEntity: effects and their particle colour, ticking, and using (eating) an item.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Integer> f_20962_ = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private boolean f_20948_ = true;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData() {
		f_19804_.m_135372_(f_20962_, 0);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	public int getEffectColor() {
		return f_19804_.m_135370_(f_20962_);
	}

	public boolean addEffect(MobEffectInstance effect) {
		// Replaces any instance of the same effect outright; Minecraft's addEffect merges with it,
		// keeping the stronger or longer one, and fires Forge's effect events.
		activeEffects.put(effect.getEffect(), effect);
		f_20948_ = true;
		return true;
	}

	@Override
	public void tick() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
		super.tick();
		m_21217_();
		if (!useItem.m_41619_() && --useItemRemaining <= 0) completeUsingItem();
	}

	protected void m_21217_() {
		// Expired effects are dropped silently; Minecraft calls onEffectRemoved for them, which
		// fires Forge's expiry event.
		activeEffects.values().removeIf(effect -> {
			boolean ended = !effect.tick();
			f_20948_ |= ended;
			return ended;
		});
		if (f_20948_) {
			f_19804_.m_135381_(f_20962_, effectColor());
			f_20948_ = false;
		}
	}

	private int effectColor() {
		if (activeEffects.isEmpty()) return 0;
		int r = 0, g = 0, b = 0, n = 0;
		for (MobEffectInstance e : activeEffects.values()) {
			int c = e.getEffect().getColor(), w = e.getAmplifier() + 1;
			r += (c >> 16 & 255) * w;
			g += (c >> 8 & 255) * w;
			b += (c & 255) * w;
			n += w;
		}
		return r / n << 16 | g / n << 8 | b / n;
	}

	public void startUsingItem(ItemStack stack) {
		useItem = stack;
		useItemRemaining = stack.m_41720_().getUseDuration(stack);
	}

	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	public ItemStack m_21211_() {
		return useItem;
	}

	/** Finishing the use of the item in hand (eating): Forge's Finish event gets a copy of the stack as it was. */
	public ItemStack completeUsingItem() {
		ItemStack copy = useItem.m_41777_();
		ItemStack result = ForgeEventFactory.onItemUseFinish(this, copy, useItemRemaining, useItem.finishUsingItem(f_19853_, this));
		useItem = ItemStack.EMPTY;
		return result;
	}
}
