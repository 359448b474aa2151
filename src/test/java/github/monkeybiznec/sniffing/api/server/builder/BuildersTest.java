package github.monkeybiznec.sniffing.api.server.builder;

import java.awt.Color;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** L1: blocks and items built into DeferredRegisters fill when the host fires RegisterEvent. */
class BuildersTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void buildsBlocksAndItems() {
		// All three registers use the separate namespace "h5b", so their entries don't mix with
		// the mod's own.
		DeferredRegister<Block> blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, "h5b");
		DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "h5b");
		DeferredRegister<EntityType<?>> types = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "h5b");
		// One builder makes lamp, lantern and hard_rock in turn. Only lamp's settings are read
		// back below.
		BlockBuilder reused = new BlockBuilder(blocks, items);
		// From the assertions: strength(2F, 3F) becomes destroy time 2 and explosion resistance 3,
		// light level 7 is emitted, friction is 0.9, and the item's stack size is 16.
		RegistryObject<Block> lamp = reused.simple("lamp", null).strength(2F, 3F).lightLevel(7)
				.friction(0.9F).itemProps(new Item.Properties().m_41487_(16)).build();
		reused.simple("lantern", null).strength(5F, 5F).itemProps(new Item.Properties()).customItem(ItemNameBlockItem::new).build();
		reused.simple("hard_rock", null).preset(BlockBuilder.Preset.STONE).strength(9F, 9F).build();
		// The STONE preset with no strength call yields destroy time 1.5, and makeItem(false)
		// registers no item under the block's id.
		RegistryObject<Block> rock = new BlockBuilder(blocks, items).simple("rock", null).preset(BlockBuilder.Preset.STONE).makeItem(false).build();
		// A block supplied directly still gets an item from the customItem factory, checked as an
		// ItemNameBlockItem below.
		new BlockBuilder(blocks, items).simple("pod", () -> new Block(Block.Properties.m_284310_())).customItem(ItemNameBlockItem::new).build();
		RegistryObject<EntityType<Ravager>> critter = types.register("critter", () -> new EntityType<>(Ravager::new));
		RegistryObject<Item> gem = new ItemBuilder(items).properties(new Item.Properties().m_41497_(Rarity.EPIC)).simple("gem").build();
		// The egg is named after the entity with "_spawn_egg" appended. getColor(1) returns the
		// second color, BLUE.
		RegistryObject<Item> egg = new ItemBuilder(items).spawnEgg(critter, Color.RED, Color.BLUE).build();
		// The disc id becomes "music_disc_" plus the given name, and the item comes out with
		// rarity RARE.
		RegistryObject<Item> disc = new ItemBuilder(items).simpleDisc("tune", 5, 100,
				SoundEvent.createVariableRangeEvent(new ResourceLocation("h5b", "tune"))).build();
		EventBus bus = new EventBus();
		// Each register is attached to the bus, then one RegisterEvent is posted per Forge
		// registry. Every get() below relies on this having run first.
		for (DeferredRegister<?> r : new DeferredRegister<?>[]{blocks, items, types}) r.register(bus);
		for (ForgeRegistry<?> r : ForgeRegistries.ALL) bus.post(new RegisterEvent(r));

		Block.Properties props = lamp.get().properties();
		assertEquals(2F, props.destroyTime);
		assertEquals(3F, props.explosionResistance);
		// Light emission is a function of block state, evaluated here on the block's m_49966_()
		// state.
		assertEquals(7, props.lightEmission.applyAsInt(lamp.get().m_49966_()));
		assertEquals(0.9F, props.friction);
		// The item is looked up under the block's id, since the builder registers the block item
		// with the same name.
		BlockItem lampItem = (BlockItem) ForgeRegistries.ITEMS.getValue(lamp.getId());
		assertSame(lamp.get(), lampItem.getBlock());
		assertEquals(16, lampItem.getMaxStackSize());
		assertEquals(1.5F, rock.get().properties().destroyTime);
		assertFalse(ForgeRegistries.ITEMS.containsKey(rock.getId()));
		assertInstanceOf(ItemNameBlockItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("h5b", "pod")));
		assertEquals(Rarity.EPIC, gem.get().getRarity());
		assertEquals("critter_spawn_egg", egg.getId().m_135815_());
		assertSame(critter.get(), ((ForgeSpawnEggItem) egg.get()).getType());
		assertEquals(Color.BLUE.getRGB(), ((ForgeSpawnEggItem) egg.get()).getColor(1));
		assertEquals("music_disc_tune", disc.getId().m_135815_());
		assertEquals(Rarity.RARE, ((RecordItem) disc.get()).getRarity());
	}

	@Test
	void aNamelessBuildFails() {
		DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "h5b");
		// A build with no name set throws IllegalStateException for both builders.
		assertThrows(IllegalStateException.class, () -> new BlockBuilder(DeferredRegister.create(ForgeRegistries.BLOCKS, "h5b"), items).build());
		assertThrows(IllegalStateException.class, () -> new ItemBuilder(items).build());
	}
}
