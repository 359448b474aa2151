// Stand-in for Minecraft's ServerPlayer: a player on a server, its game mode, advancements, using items and breaking blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	private final PlayerAdvancements advancements;
	public boolean creative;

	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.f_8924_ = server;
		this.advancements = new PlayerAdvancements(this);
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	@Override
	public boolean m_7500_() {
		return creative;
	}

	/** The player uses a stack on a face of the block at pos. */
	public InteractionResult useItemOn(ItemStack stack, BlockPos pos, Direction face) {
		return stack.useOn(new UseOnContext(f_19853_, this, stack, pos, face));
	}

	/** The player breaks the block at pos, as the server's game mode does. */
	public boolean destroyBlock(BlockPos pos) {
		BlockState state = f_19853_.m_8055_(pos);
		if (state.m_60795_()) return false;
		BlockEntity be = f_19853_.m_7702_(pos);
		Block block = state.m_60734_();
		block.m_5707_(f_19853_, pos, state, this);
		boolean removed = f_19853_.m_7731_(pos, (f_19853_.m_46801_(pos) ? net.minecraft.world.level.block.Blocks.f_49990_ : net.minecraft.world.level.block.Blocks.f_50016_).m_49966_(), 3);
		// The tool passed is the item in use, not the main-hand item Minecraft passes, and drops
		// are not gated on the correct tool.
		if (removed && !m_7500_()) block.m_6240_(f_19853_, this, pos, state, be, m_21211_());
		return removed;
	}
}
