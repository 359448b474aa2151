// Stand-in for Minecraft's ServerLevel: a server-side level of a server, ticking blocks at random.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, RandomSource random) {
		super(false, random);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/** A random tick of the block at pos, as the chunk ticker gives it. */
	public void randomTick(BlockPos pos) {
		BlockState state = m_8055_(pos);
		if (state.isRandomlyTicking()) state.m_60734_().m_213898_(state, this, pos, f_46441_);
	}
}
