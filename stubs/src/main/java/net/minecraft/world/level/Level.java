// Stand-in for Minecraft's Level: block states by position; setBlock tells neighbours (updateShape) per its flags; drops are recorded.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Level implements LevelAccessor {
	public final boolean f_46443_;
	public final RandomSource f_46441_;
	public boolean mobGriefing = true;
	public int skyLight = 15;
	/** What was destroyed with drops, in order: the host's record of dropped loot. */
	public final List<BlockState> drops = new ArrayList<>();
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private int updateDepth;

	public Level(boolean isClientSide, RandomSource random) {
		this.f_46443_ = isClientSide;
		this.f_46441_ = random;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity be) {
		blockEntities.put(be.getBlockPos(), be);
	}

	@Override
	public int m_45524_(BlockPos pos, int darkening) {
		return Math.max(0, skyLight - darkening);
	}

	/**
	 * Unlike Minecraft, no onPlace, onRemove or flag-1 neighbour notification runs; neighbours get
	 * only shape updates, capped by a 512-deep counter.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		if (state.m_60795_()) states.remove(pos);
		else states.put(pos, state);
		if (old.m_60734_() != state.m_60734_()) {
			blockEntities.remove(pos);
			if (state.m_60734_() instanceof EntityBlock eb) {
				BlockEntity be = eb.newBlockEntity(pos, state);
				if (be != null) setBlockEntity(be);
			}
		}
		if ((flags & 16) == 0 && updateDepth < 512) {
			updateDepth++;
			try {
				for (Direction d : Direction.values()) {
					BlockPos np = pos.relative(d);
					BlockState ns = m_8055_(np);
					BlockState updated = ns.updateShape(d.getOpposite(), m_8055_(pos), this, np, pos);
					if (updated == ns) continue;
					if (updated.m_60795_() && !ns.m_60795_()) m_46961_(np, (flags & 32) == 0);
					else m_7731_(np, updated, flags & ~33);
				}
			} finally {
				updateDepth--;
			}
		}
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	@Override
	public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) return false;
		m_5898_(null, 2001, pos, net.minecraft.world.level.block.Block.m_49956_(state));
		if (drop) dropResources(state, pos);
		return m_7731_(pos, (m_46801_(pos) ? Blocks.f_49990_ : Blocks.f_50016_).m_49966_(), 3);
	}

	/**
	 * Records the state where Minecraft rolls loot and spawns item entities.
	 */
	public void dropResources(BlockState state, BlockPos pos) {
		if (!state.m_60795_()) drops.add(state);
	}

	/**
	 * Does nothing, where Minecraft sends the event's sound and particles to players.
	 */
	@Override
	public void m_5898_(Player player, int type, BlockPos pos, int data) {
	}
}
