/*
 * Builds one server and overworld for the whole class and crafts suspicious stew from a single
 * flower. It then follows the RainbowGlowTicks counter kept in each entity's IEntityData compound.
 * Eating bulbstick stew sets the counter, and each entity tick lowers it by one. While the counter
 * is above zero, the effect colours match hue of it, which cycles once every 100 ticks. The tests
 * share server and level but each one creates its own entities, so counters set in one test are
 * not seen in another.
 */
package github.monkeybiznec.sniffing.mixin.server;

import github.monkeybiznec.sniffing.api.server.tag.IEntityData;
import github.monkeybiznec.sniffing.core.init.SBlocks;

import java.awt.Color;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.SuspiciousStewRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** M6 rainbow glow (the mod's mixins on SuspiciousStewRecipe, Entity, LivingEntity and its server listeners) and L4 IEntityData.get. */
class RainbowGlowTest {
	private static ServerLevel level;
	private static MinecraftServer server;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
		server = new MinecraftServer(1L);
		level = server.overworld();
	}

	/**
	 * Puts one flower in the centre slot (index 4) of a 3 by 3 grid and runs the vanilla
	 * suspicious stew recipe's m_5874_ on it with RegistryAccess.EMPTY.
	 */
	private static ItemStack craftStew(RegistryObject<Block> flower) {
		TransientCraftingContainer grid = new TransientCraftingContainer(3, 3);
		grid.setItem(4, new ItemStack(flower.get().m_5456_(), 1));
		return new SuspiciousStewRecipe(new ResourceLocation("suspicious_stew"), CraftingBookCategory.MISC).m_5874_(grid, RegistryAccess.EMPTY);
	}

	/**
	 * Ticks the entity for as long as m_6117_ stays true after the stew is started.
	 */
	private static void eat(LivingEntity entity, ItemStack stew) {
		entity.startUsingItem(stew);
		while (entity.m_6117_()) entity.tick();
	}

	private static int ticks(LivingEntity entity) {
		return IEntityData.get(entity).m_128451_("RainbowGlowTicks");
	}

	/**
	 * Expected colour: ticks mod 100, taken as a fraction of the colour wheel, at full saturation
	 * and brightness, with the alpha byte from HSBtoRGB masked off. For example, 202 gives 0.02,
	 * the same colour as 2.
	 */
	private static int hue(int ticks) {
		return Color.HSBtoRGB((ticks % 100) / 100f, 1f, 1f) & 0xFFFFFF;
	}

	private static void tick(LivingEntity entity, int times) {
		for (int i = 0; i < times; i++) entity.tick();
	}

	@Test
	void eatingBulbstickStewMakesTheEaterGlowInCyclingHues() {
		ItemStack stew = craftStew(SBlocks.BULBSTICK);
		assertTrue(stew.m_41783_().m_128471_("RainbowGlow"));
		ServerPlayer player = new ServerPlayer(server, level);
		eat(player, stew);
		// After eating, the counter is 203 and each tick takes one off. Both getEffectColor and
		// m_19876_, masked to RGB, follow hue of the new count.
		assertEquals(203, ticks(player));
		player.tick();
		assertEquals(202, ticks(player));
		assertEquals(hue(202), player.getEffectColor());
		assertEquals(hue(202), player.m_19876_() & 0xFFFFFF);
		player.tick();
		assertEquals(hue(201), player.getEffectColor());
		assertEquals(hue(201), player.m_19876_() & 0xFFFFFF);
	}

	@Test
	void entityDataIsTheEntitysOwnAndFreshForNull() {
		Ravager a = EntityType.RAVAGER.create(level), b = EntityType.RAVAGER.create(level);
		IEntityData.get(a).m_128405_("X", 7);
		// Each entity's compound is the same object on every call and is its own, while null gets
		// a new empty compound on each call, so writes to it are lost.
		assertSame(IEntityData.get(a), IEntityData.get(a));
		assertEquals(7, IEntityData.get(a).m_128451_("X"));
		assertFalse(IEntityData.get(b).m_128441_("X"));
		IEntityData.get(null).m_128405_("X", 7);
		assertNotSame(IEntityData.get(null), IEntityData.get(null));
		assertFalse(IEntityData.get(null).m_128441_("X"));
	}

	@Test
	void glowStopsAtZeroAndTheEffectColourIsWorkedOutAgain() {
		Ravager glowing = EntityType.RAVAGER.create(level), plain = EntityType.RAVAGER.create(level);
		// Both ravagers get the same effect for 1000 ticks, so their colours can be compared once
		// the glow has ended.
		for (Ravager r : new Ravager[]{glowing, plain}) r.addEffect(new MobEffectInstance(MobEffects.f_19603_, 1000, 0));
		// Starting at 2, one tick leaves 1, still with hue(1); four more ticks must stop the
		// counter at 0 and not go below.
		IEntityData.get(glowing).m_128405_("RainbowGlowTicks", 2);
		glowing.tick();
		assertEquals(hue(1), glowing.getEffectColor());
		tick(glowing, 4);
		tick(plain, 5);
		assertEquals(0, ticks(glowing));
		// With the counter at 0, the glowing ravager's colours must equal the plain one's, so they
		// are worked out from its effects again and not left at the last hue.
		assertNotEquals(hue(1), plain.getEffectColor());
		assertEquals(plain.getEffectColor(), glowing.getEffectColor());
		assertEquals(plain.m_19876_(), glowing.m_19876_());
	}

	@Test
	void glowIsSavedAndLoadedWithTheEntity() {
		Ravager before = EntityType.RAVAGER.create(level), after = EntityType.RAVAGER.create(level);
		IEntityData.get(before).m_128405_("RainbowGlowTicks", 150);
		// Saves before into a new tag with m_20240_ and loads that into after with m_20258_. The
		// counter must carry over and keep counting down from 150.
		after.m_20258_(before.m_20240_(new CompoundTag()));
		assertEquals(150, ticks(after));
		after.tick();
		assertEquals(149, ticks(after));
		assertEquals(hue(149), after.getEffectColor());
	}

	@Test
	void stewWithoutBulbstickGivesNoGlow() {
		// Tarstem stew has no RainbowGlow flag, eating it creates no counter at all, and m_19876_
		// stays 0xFFFFFF.
		ItemStack stew = craftStew(SBlocks.TARSTEM);
		assertFalse(stew.m_41783_().m_128471_("RainbowGlow"));
		Ravager eater = EntityType.RAVAGER.create(level);
		eat(eater, stew);
		assertFalse(IEntityData.get(eater).m_128441_("RainbowGlowTicks"));
		assertEquals(0xFFFFFF, eater.m_19876_());
	}
}
