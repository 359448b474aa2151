package github.monkeybiznec.sniffing.api.server.tag;

import github.monkeybiznec.sniffing.api.io.gen.client.item.ItemModelType;
import github.monkeybiznec.sniffing.api.server.builder.BlockBuilder;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** L3: typed NBT values on tags and item stacks. */
class TagTypeTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void everyTypeRoundTrips() {
		// The loop below sets and reads each TagType under its own name, so each type needs a
		// sample here. UUID samples are Optional, matching the empty Optional read for a missing
		// key.
		Map<TagType, Object> values = Map.of(TagType.INTEGER, 5, TagType.BOOLEAN, true, TagType.STRING, "s",
				TagType.BLOCK_POS, new BlockPos(1, -2, 3), TagType.DIRECTION, Direction.UP, TagType.BYTE, (byte) 4,
				TagType.UUID, Optional.of(UUID.randomUUID()), TagType.FLOAT, 1.5F, TagType.LONG, 1L << 40);
		CompoundTag tag = new CompoundTag();
		for (TagType type : TagType.values()) {
			type.set(tag, type.name(), values.get(type));
			assertEquals(values.get(type), type.get(tag, type.name()), type.name());
		}
		// The default 3 is returned while the stack has no "Uses" value, and 9 after set.
		ItemTag<Integer> uses = new ItemTag<>("Uses", TagType.INTEGER, 3);
		ItemStack stack = new ItemStack(Items.BOWL);
		assertEquals(3, uses.get(stack));
		uses.set(stack, 9);
		assertEquals(9, uses.get(stack));
		// The UUID type's entity data accessor uses EntityDataSerializers.f_135041_.
		assertSame(EntityDataSerializers.f_135041_, TagType.UUID.createAccessor(Ravager.class).getSerializer());
	}

	@Test
	void wrongValuesAndAbsentUuids() {
		CompoundTag tag = new CompoundTag();
		// A value of the wrong Java type is rejected. A string is not accepted for BLOCK_POS, and
		// an Integer is not widened for LONG.
		assertThrows(IllegalArgumentException.class, () -> TagType.BLOCK_POS.set(tag, "p", "0 0 0"));
		assertThrows(IllegalArgumentException.class, () -> TagType.LONG.set(tag, "l", 1));
		assertEquals(Optional.empty(), TagType.UUID.get(tag, "owner"));
		// Creating an extra constant at runtime throws IllegalStateException for TagType,
		// ItemModelType and BlockBuilder.Preset alike.
		assertThrows(IllegalStateException.class, () -> TagType.create("X", TagType.INTEGER.getOperations()));
		assertThrows(IllegalStateException.class, () -> ItemModelType.create("X", ItemModelType.GENERATED.getModel()));
		assertThrows(IllegalStateException.class, () -> BlockBuilder.Preset.create("X", Block.Properties::m_284310_));
	}
}
