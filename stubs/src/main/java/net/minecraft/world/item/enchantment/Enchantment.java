// Stand-in for Minecraft's Enchantment: named by its registry id.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
	public String m_44704_() {
		ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
		return "enchantment." + id.m_135827_() + "." + id.m_135815_();
	}
}
