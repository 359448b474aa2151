// Stand-in for Minecraft's Bootstrap: fills the registries with the vanilla content.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
	private static boolean done;

	private Bootstrap() {}

	public static synchronized void bootStrap() {
		if (done) return;
		done = true;
		Blocks.bootstrap();
		Items.f_41852_.getClass();
		MobEffects.f_19597_.getClass();
		EntityType.RAVAGER.getClass();
	}
}
