// Stand-in for Minecraft's Ravager: a mob, with no behaviour of its own here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Ravager extends Mob {
	public Ravager(EntityType<? extends Ravager> type, Level level) {
		super(type, level);
	}
}
