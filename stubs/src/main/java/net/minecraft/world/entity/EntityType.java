// Stand-in for Minecraft's EntityType: makes entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.function.BiFunction;

public class EntityType<T extends Entity> {
	public static final EntityType<Ravager> RAVAGER = register("ravager", Ravager::new);
	/**
	 * Creating a player throws here, whereas Minecraft's player type has a factory that gives
	 * null.
	 */
	public static final EntityType<Player> PLAYER = register("player", (type, level) -> {
		throw new UnsupportedOperationException("Players join, they are not spawned");
	});

	private final BiFunction<EntityType<T>, Level, T> factory;

	public EntityType(BiFunction<EntityType<T>, Level, T> factory) {
		this.factory = factory;
	}

	private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
		return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(factory));
	}

	public T create(Level level) {
		return factory.apply(this, level);
	}

	public String m_20675_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return "entity." + id.m_135827_() + "." + id.m_135815_();
	}
}
