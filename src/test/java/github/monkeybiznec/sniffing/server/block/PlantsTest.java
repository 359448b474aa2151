/*
 * Drives the mod's plants through a player on a new server level and reads the block states back
 * to check ages, halves and parts. Plants are placed with useItemOn, grown with level.randomTick
 * or bone meal, and broken with destroyBlock. Each test gets its own server, level and player from
 * world, with block f_50093_ set at SOIL, so a crop planted on its top face sits at CROP. Growth
 * by random ticks goes through tickUntil, which allows up to 5000 ticks and then asserts, so a
 * plant that never reaches the wanted state fails the test instead of looping.
 */
package github.monkeybiznec.sniffing.server.block;

import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.core.init.SItems;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.SuspiciousStewRecipe;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * M2 to M5 and M8: a player plants, grows, bone-meals and breaks the sniffer plants on a level.
 */
class PlantsTest {
	private static final BlockPos SOIL = new BlockPos(0, 0, 0);
	/**
	 * CROP is m_7494_ of SOIL. The upper halves and parts above a crop are read at CROP.m_7494_()
	 * and CROP.m_6630_(n).
	 */
	private static final BlockPos CROP = SOIL.m_7494_();
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@BeforeEach
	void world() {
		// A new server for each test, so the drops, sky light, mobGriefing and blocks changed by
		// one test never reach another.
		server = new MinecraftServer(42);
		level = server.overworld();
		player = new ServerPlayer(server, level);
		level.m_46597_(SOIL, Blocks.f_50093_.m_49966_());
	}

	private BlockState at(BlockPos pos) {
		return level.m_8055_(pos);
	}

	/**
	 * Builds a new stack of one item on every call, so repeated uses don't depend on an earlier
	 * stack.
	 */
	private void use(Supplier<? extends Item> item, BlockPos pos, Direction face) {
		player.useItemOn(new ItemStack(item.get()), pos, face);
	}

	private void boneMeal(BlockPos pos) {
		player.useItemOn(new ItemStack(Items.BONE_MEAL), pos, Direction.UP);
	}

	private void tickUntil(BlockPos pos, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < 5000 && !done.getAsBoolean(); i++) level.randomTick(pos);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Casts the state's m_60734_ to SnifferCropBlock, so any block outside that type throws
	 * ClassCastException.
	 */
	private static int age(BlockState state) {
		return ((SnifferCropBlock) state.m_60734_()).getAge(state);
	}

	@Test
	void jellybooPlantsGrowsAndBreaksAsTwoHalves() {
		use(SItems.JELLYBOO_POD, SOIL, Direction.UP);
		assertTrue(at(CROP).m_60713_(SBlocks.JELLYBOO_CROP.get()));
		// The pod plants the crop at age 1, and m_7397_ on the crop gives back a pod stack.
		assertEquals(1, age(at(CROP)));
		assertSame(SItems.JELLYBOO_POD.get(), at(CROP).m_60734_().m_7397_(level, CROP, at(CROP)).m_41720_(), "pick-block gives the pod");

		// At age 4 an upper half appears at CROP.m_7494_() with the same age, and the two halves'
		// m_5940_ results must differ.
		tickUntil(CROP, () -> age(at(CROP)) == 4);
		BlockState upper = at(CROP.m_7494_());
		assertEquals(DoubleBlockHalf.UPPER, upper.m_61143_(JellybooBlock.HALF));
		assertEquals(4, age(upper));
		assertNotEquals(((JellybooBlock) upper.m_60734_()).m_5940_(upper, level, CROP, null),
				((JellybooBlock) upper.m_60734_()).m_5940_(at(CROP), level, CROP, null));

		// Breaking the upper half clears both halves, and the level's drops record must include a
		// lower-half state.
		player.destroyBlock(CROP.m_7494_());
		assertTrue(at(CROP).m_60795_() && at(CROP.m_7494_()).m_60795_());
		assertTrue(level.drops.stream().anyMatch(s -> s.m_61143_(JellybooBlock.HALF) == DoubleBlockHalf.LOWER));
	}

	@Test
	void jellybooRules() {
		// The pod used on DIRT at (5,0,0) places nothing above it.
		level.m_46597_(new BlockPos(5, 0, 0), Blocks.DIRT.m_49966_());
		use(SItems.JELLYBOO_POD, new BlockPos(5, 0, 0), Direction.UP);
		assertTrue(at(new BlockPos(5, 1, 0)).m_60795_(), "only farmland takes the pod");

		use(SItems.JELLYBOO_POD, SOIL, Direction.UP);
		// With sky light 8, 300 random ticks leave the crop at age 1.
		level.skyLight = 8;
		for (int i = 0; i < 300; i++) level.randomTick(CROP);
		assertEquals(1, age(at(CROP)), "no growth below light 9");

		boneMeal(CROP);
		// Bone meal's gain is random, so from age 1 only the range 3 to 4 is checked.
		int age = age(at(CROP));
		assertTrue(age >= 3 && age <= 4);
		boneMeal(CROP.m_7494_());
		assertEquals(4, age(at(CROP)), "bone meal on the upper half grows the lower, capped");
		assertEquals(4, age(at(CROP.m_7494_())));

		// In creative mode, breaking the upper half still removes both halves, but no lower-half
		// state reaches drops.
		player.creative = true;
		player.destroyBlock(CROP.m_7494_());
		assertTrue(at(CROP).m_60795_() && at(CROP.m_7494_()).m_60795_());
		assertTrue(level.drops.stream().noneMatch(s -> s.m_61143_(JellybooBlock.HALF) == DoubleBlockHalf.LOWER), "creative: no drops");

		level.m_7731_(CROP.m_6630_(3), SBlocks.JELLYBOO_CROP.get().m_49966_().m_61124_(JellybooBlock.HALF, DoubleBlockHalf.UPPER), 3);
		assertFalse(at(CROP.m_6630_(3)).canSurvive(level, CROP.m_6630_(3)), "an upper half needs its lower half");

		use(SItems.JELLYBOO_POD, SOIL, Direction.UP);
		Ravager ravager = EntityType.RAVAGER.create(level);
		// Placed at the centre of CROP, so checkInsideBlocks finds the crop. With mobGriefing off
		// the call leaves it, and with it on the same call removes it.
		ravager.setPos(0.5, 1, 0.5);
		level.mobGriefing = false;
		ravager.checkInsideBlocks();
		assertFalse(at(CROP).m_60795_());
		level.mobGriefing = true;
		ravager.checkInsideBlocks();
		assertTrue(at(CROP).m_60795_(), "a ravager tramples it");

		level.m_46597_(new BlockPos(3, 0, 0), Blocks.DIRT.m_49966_());
		// Placing the jellyboo block's item on DIRT at (3,0,0) puts the lower half at y 1 and the
		// upper half at y 2.
		use(() -> SBlocks.JELLYBOO.get().m_5456_(), new BlockPos(3, 0, 0), Direction.UP);
		assertEquals(DoubleBlockHalf.UPPER, at(new BlockPos(3, 2, 0)).m_61143_(JellybooBlock.HALF), "a placed jellyboo puts its upper half above");
	}

	@Test
	void bulbstickGrowsIntoTheBlockPotsAndFlavoursStew() {
		use(SItems.BULBSTICK_SEED, SOIL, Direction.UP);
		assertEquals(1, age(at(CROP)));
		// Random growth ends by turning the crop into the BULBSTICK block itself, not an older
		// crop age.
		tickUntil(CROP, () -> at(CROP).m_60713_(SBlocks.BULBSTICK.get()));

		BlockPos pot = new BlockPos(4, 0, 0);
		level.m_46597_(pot, Blocks.f_50276_.m_49966_());
		// This FlowerPotBlock.use takes the stack directly and returns a boolean. The f_50276_
		// block at (4,0,0) given a bulbstick must become POTTED_BULBSTICK.
		assertTrue(((net.minecraft.world.level.block.FlowerPotBlock) Blocks.f_50276_).use(at(pot), level, pot, new ItemStack(SBlocks.BULBSTICK.get())));
		assertTrue(at(pot).m_60713_(SBlocks.POTTED_BULBSTICK.get()));

		record Flower(Supplier<Block> block, String effect, int duration) {}
		// Each flower in slot 0 must give a stew whose first Effects entry has this forge:id and
		// this EffectDuration. Tarstem and tall tarstem share one effect but run 100 and 200
		// ticks.
		for (Flower f : new Flower[]{new Flower(SBlocks.BULBSTICK, "minecraft:glowing", 200), new Flower(SBlocks.JELLYBOO, "minecraft:jump_boost", 300),
				new Flower(SBlocks.TARSTEM, "minecraft:slowness", 100), new Flower(SBlocks.TALL_TARSTEM, "minecraft:slowness", 200)}) {
			TransientCraftingContainer grid = new TransientCraftingContainer(3, 3);
			grid.setItem(0, new ItemStack(f.block.get()));
			CompoundTag effect = new SuspiciousStewRecipe(new ResourceLocation("suspicious_stew"), CraftingBookCategory.MISC)
					.m_5874_(grid, RegistryAccess.EMPTY).m_41783_().getList("Effects").compounds().get(0);
			assertEquals(f.effect, effect.m_128461_("forge:id"));
			assertEquals(f.duration, effect.m_128451_("EffectDuration"));
		}
	}

	@Test
	void bulbstickBoneMealFinishesIt() {
		use(SItems.BULBSTICK_SEED, SOIL, Direction.UP);
		// One bone meal takes a new seed crop straight to the BULBSTICK block.
		boneMeal(CROP);
		assertTrue(at(CROP).m_60713_(SBlocks.BULBSTICK.get()));
	}

	@Test
	void tarstemGrowsPartsAndBreaksWhole() {
		use(SItems.TARSTEM_SEED, SOIL, Direction.UP);
		// Random ticks take the crop to age 4 and no further, with a MIDDLE part above CROP; only
		// bone meal reaches 5.
		tickUntil(CROP, () -> age(at(CROP)) == 4);
		for (int i = 0; i < 300; i++) level.randomTick(CROP);
		assertEquals(4, age(at(CROP)), "random ticks stop at 4");
		assertEquals(TarstemBlock.Part.MIDDLE, at(CROP.m_7494_()).m_61143_(TarstemBlock.PART));

		boneMeal(CROP);
		// At age 5, the three blocks from CROP upward hold Part.values() in declaration order,
		// each at age 5.
		for (int i = 0; i < 3; i++) {
			assertEquals(TarstemBlock.Part.values()[i], at(CROP.m_6630_(i)).m_61143_(TarstemBlock.PART));
			assertEquals(5, age(at(CROP.m_6630_(i))));
		}

		// Breaking the block at CROP.m_6630_(2) must clear all three.
		player.destroyBlock(CROP.m_6630_(2));
		for (int i = 0; i < 3; i++) assertTrue(at(CROP.m_6630_(i)).m_60795_(), "breaking the top breaks the whole plant");
	}

	@Test
	void tarstemRules() {
		use(SItems.TARSTEM_SEED, SOIL, Direction.UP);
		// With f_50069_ two above CROP, bone meal leaves age 1, yet random ticks still reach age 3
		// with a MIDDLE part.
		level.m_46597_(CROP.m_6630_(2), Blocks.f_50069_.m_49966_());
		boneMeal(CROP);
		assertEquals(1, age(at(CROP)), "bone meal needs three free places");
		tickUntil(CROP, () -> age(at(CROP)) == 3);
		assertEquals(TarstemBlock.Part.MIDDLE, at(CROP.m_7494_()).m_61143_(TarstemBlock.PART));

		BlockPos dirt = new BlockPos(6, 0, 0);
		level.m_46597_(dirt, Blocks.DIRT.m_49966_());
		// A tall tarstem placed on DIRT at (6,0,0) has its TOP part three above the dirt.
		use(() -> SBlocks.TALL_TARSTEM.get().m_5456_(), dirt, Direction.UP);
		assertEquals(TarstemBlock.Part.TOP, at(dirt.m_6630_(3)).m_61143_(TarstemBlock.PART));

		BlockPos low = new BlockPos(8, 0, 0);
		level.m_46597_(low, Blocks.DIRT.m_49966_());
		// f_50069_ three above the dirt at (8,0,0) stops a tall tarstem, but a plain tarstem still
		// fits there, with MIDDLE two above.
		level.m_46597_(low.m_6630_(3), Blocks.f_50069_.m_49966_());
		use(() -> SBlocks.TALL_TARSTEM.get().m_5456_(), low, Direction.UP);
		assertTrue(at(low.m_7494_()).m_60795_(), "a tall tarstem needs room for its three parts");
		use(() -> SBlocks.TARSTEM.get().m_5456_(), low, Direction.UP);
		assertEquals(TarstemBlock.Part.MIDDLE, at(low.m_6630_(2)).m_61143_(TarstemBlock.PART));

		// Setting f_50016_ on the bottom part must also remove the part that was above it.
		level.m_46597_(low.m_7494_(), Blocks.f_50016_.m_49966_());
		assertTrue(at(low.m_6630_(2)).m_60795_(), "a part can't stand without the part below");
	}

	@Test
	void elevineFacesGrowthAndBreaking() {
		BlockPos stone = new BlockPos(0, 10, 0);
		level.m_46597_(stone, Blocks.f_50069_.m_49966_());
		// Seeds are used against the faces of f_50069_ at (0,10,0). NORTH places nothing, DOWN
		// gives a water head below and UP a fire head above, and a seed used on that head adds
		// nothing.
		use(SItems.ELEVINE_SEED, stone, Direction.NORTH);
		assertTrue(at(stone.m_122012_()).m_60795_(), "nothing on a side face");
		use(SItems.ELEVINE_SEED, stone, Direction.DOWN);
		assertTrue(at(stone.m_7495_()).m_60713_(SBlocks.ELEVINE_WATER_HEAD.get()));
		use(SItems.ELEVINE_SEED, stone, Direction.UP);
		BlockPos head = stone.m_7494_();
		assertTrue(at(head).m_60713_(SBlocks.ELEVINE_FIRE_HEAD.get()));
		use(SItems.ELEVINE_SEED, head, Direction.UP);
		assertTrue(at(head).m_60713_(SBlocks.ELEVINE_FIRE_HEAD.get()) && at(head.m_7494_()).m_60795_(), "nothing on an elevine");

		// Random growth moves the fire head up one and leaves ELEVINE_FIRE_BODY where the head
		// was.
		tickUntil(head, () -> at(head.m_7494_()).m_60713_(SBlocks.ELEVINE_FIRE_HEAD.get()));
		assertTrue(at(head).m_60713_(SBlocks.ELEVINE_FIRE_BODY.get()));
		boneMeal(head);
		assertTrue(at(head.m_6630_(2)).m_60713_(SBlocks.ELEVINE_FIRE_HEAD.get()) && at(head.m_6630_(3)).m_60795_(), "bone meal grows one block");

		// With f_50069_ at three and four above head, m_7370_ on the head two above must return
		// false.
		level.m_46597_(head.m_6630_(4), Blocks.f_50069_.m_49966_());
		level.m_46597_(head.m_6630_(3), Blocks.f_50069_.m_49966_());
		assertFalse(((net.minecraft.world.level.block.BonemealableBlock) at(head.m_6630_(2)).m_60734_())
				.m_7370_(level, head.m_6630_(2), at(head.m_6630_(2)), false), "a head grows only into air");

		// Replacing the head with f_50016_ must remove both body blocks below it.
		level.m_46597_(head.m_6630_(2), Blocks.f_50016_.m_49966_());
		assertTrue(at(head.m_7494_()).m_60795_() && at(head).m_60795_(), "a body without elevine ahead breaks");
	}

	@Test
	void plantingGrantsSnifferAdvancements() {
		// Looks up the two advancements by id through m_129889_ and reads each player's progress
		// through m_8960_.
		var any = server.m_129889_().m_136041_(new ResourceLocation("husbandry/plant_any_sniffer_seed"));
		var seed = server.m_129889_().m_136041_(new ResourceLocation("husbandry/plant_seed"));
		BlockPos stone = new BlockPos(0, 10, 0);
		level.m_46597_(stone, Blocks.f_50069_.m_49966_());
		use(SItems.ELEVINE_SEED, stone, Direction.UP);
		assertTrue(player.m_8960_().m_135996_(any).isDone());
		// The m_8219_ list of the seed advancement must still hold 7 entries after elevine is
		// planted.
		assertEquals(7, ((java.util.List<?>) player.m_8960_().m_135996_(seed).m_8219_()).size(), "elevine doesn't count as a seed");

		level.m_46597_(new BlockPos(3, 0, 0), Blocks.DIRT.m_49966_());
		// A second player has separate progress, so placing the jellyboo at (3,0,0) is judged
		// apart from the first player's elevine.
		ServerPlayer other = new ServerPlayer(server, level);
		other.useItemOn(new ItemStack(SBlocks.JELLYBOO.get()), new BlockPos(3, 0, 0), Direction.UP);
		assertEquals(2, ((java.util.List<?>) other.m_8960_().m_135996_(any).m_8219_()).size(), "other blocks grant nothing");

		// Planting the pod on SOIL completes plant_seed for the first player.
		use(SItems.JELLYBOO_POD, SOIL, Direction.UP);
		assertTrue(player.m_8960_().m_135996_(seed).isDone());
	}
}
