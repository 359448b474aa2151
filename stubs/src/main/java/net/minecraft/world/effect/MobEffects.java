// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffects {
	public static final MobEffect f_19597_ = register("slowness", 5926017);
	public static final MobEffect f_19603_ = register("jump_boost", 2293580);
	public static final MobEffect f_19619_ = register("glowing", 9740385);

	private MobEffects() {}

	private static MobEffect register(String name, int color) {
		return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), new MobEffect(color));
	}
}
