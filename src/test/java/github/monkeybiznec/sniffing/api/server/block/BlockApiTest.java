/*
 * Tests VoxelShapeList lookups for exact keys and keys outside the known range, and its rejection
 * of empty or null maps. It also tests IBlockEntity.get, which returns the block entity at a
 * placed block's position and throws where there is none.
 */
package github.monkeybiznec.sniffing.api.server.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** L5 and L10: shapes by key, and the block entity of a placed block. */
class BlockApiTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void shapesAreClampedToTheKnownKeys() {
		// Two distinct shapes, compared below by identity rather than by value.
		VoxelShape low = Block.m_49796_(0, 0, 0, 16, 4, 16), high = Block.m_49796_(0, 0, 0, 16, 12, 16);
		VoxelShapeList shapes = new VoxelShapeList(Map.of(1, low, 3, high));
		assertSame(low, shapes.get(1));
		assertSame(high, shapes.get(3));
		// Key 0 lies below the smallest key 1 and gets the low shape, and key 7 lies above the
		// largest key 3 and gets the high shape.
		assertSame(low, shapes.get(0));
		assertSame(high, shapes.get(7));
		assertThrows(IllegalArgumentException.class, () -> new VoxelShapeList(Map.of()));
		assertThrows(IllegalArgumentException.class, () -> new VoxelShapeList(null));
	}

	/**
	 * A minimal block whose newBlockEntity gives a plain BlockEntity, enough for get to find
	 * something at the placed position.
	 */
	static final class Chest extends Block implements IBlockEntity<BlockEntity> {
		Chest() {
			super(Properties.m_284310_());
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new BlockEntity(pos, state);
		}
	}

	@Test
	void blockEntityAtAPosition() {
		Level level = new Level(false, RandomSource.create(0));
		Chest chest = new Chest();
		BlockPos pos = new BlockPos(2, 64, 2);
		// Places the block's m_49966_() state at the position so the level holds a block entity
		// there.
		level.m_46597_(pos, chest.m_49966_());
		assertEquals(pos, chest.get(level, pos).getBlockPos());
		// One step off the placed position there is no block entity, so get throws
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> chest.get(level, pos.m_7494_()));
	}
}
