// Stand-in for Minecraft's FoodProperties: nutrition, saturation, meat and effects of a food.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import net.minecraft.world.effect.MobEffectInstance;

import java.util.ArrayList;
import java.util.List;

public class FoodProperties {
	private final int nutrition;
	private final float saturationModifier;
	private final boolean isMeat;
	private final List<Pair<MobEffectInstance, Float>> effects;

	private FoodProperties(int nutrition, float saturationModifier, boolean isMeat, List<Pair<MobEffectInstance, Float>> effects) {
		this.nutrition = nutrition;
		this.saturationModifier = saturationModifier;
		this.isMeat = isMeat;
		this.effects = effects;
	}

	public int m_38744_() {
		return nutrition;
	}

	public float m_38745_() {
		return saturationModifier;
	}

	public boolean m_38746_() {
		return isMeat;
	}

	public List<Pair<MobEffectInstance, Float>> m_38749_() {
		return effects;
	}

	public static class Builder {
		private int nutrition;
		private float saturationModifier;
		private boolean isMeat;
		private final List<Pair<MobEffectInstance, Float>> effects = new ArrayList<>();

		public Builder nutrition(int n) {
			nutrition = n;
			return this;
		}

		public Builder saturationMod(float s) {
			saturationModifier = s;
			return this;
		}

		public Builder meat() {
			isMeat = true;
			return this;
		}

		public Builder effect(MobEffectInstance effect, float probability) {
			effects.add(Pair.of(effect, probability));
			return this;
		}

		public FoodProperties build() {
			return new FoodProperties(nutrition, saturationModifier, isMeat, List.copyOf(effects));
		}
	}
}
