// Stand-in for Minecraft's SuspiciousStewItem: a stew carrying effects that the eater gets.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class SuspiciousStewItem extends BowlFoodItem {
	public SuspiciousStewItem(Properties properties) {
		super(properties);
	}

	public static void saveMobEffect(ItemStack stack, MobEffect effect, int duration) {
		CompoundTag tag = stack.m_41784_();
		ListTag effects = tag.getList("Effects");
		CompoundTag e = new CompoundTag();
		e.m_128359_("forge:id", ForgeRegistries.MOB_EFFECTS.getKey(effect).toString());
		e.m_128405_("EffectDuration", duration);
		effects.add(e);
		tag.m_128365_("Effects", effects);
	}

	/**
	 * Minecraft falls back to 160 ticks when EffectDuration is absent; this stub uses whatever the
	 * tag read gives.
	 */
	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		CompoundTag tag = stack.m_41783_();
		if (tag != null) for (CompoundTag e : tag.getList("Effects").compounds()) {
			MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new net.minecraft.resources.ResourceLocation(e.m_128461_("forge:id")));
			if (effect != null) entity.addEffect(new MobEffectInstance(effect, e.m_128451_("EffectDuration"), 0));
		}
		return super.finishUsingItem(stack, level, entity);
	}
}
