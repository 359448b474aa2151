// Stand-in for Minecraft's MobEffect: an effect and its particle colour.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final int color;

	public MobEffect(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public String m_19481_() {
		ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return "effect." + id.m_135827_() + "." + id.m_135815_();
	}
}
