// Stand-in for the host's launcher: a client, server or data run that loads the mods and lists what they registered.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import java.nio.file.Path;

public final class Launcher {
	private Launcher() {}

	public static void main(String[] args) {
		String run = args.length > 0 ? args[0] : "client";
		Path out = run.equals("data") ? Path.of(args.length > 1 ? args[1] : "run/generated") : null;
		ModLoader.load(run.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, out);
		// Runs a single client tick and then exits below, while the game itself keeps ticking
		// until it is closed.
		if (run.equals("client")) net.minecraft.client.Minecraft.m_91087_().runTick();
		System.out.println("Run: " + run + (out != null ? " -> " + out.toAbsolutePath() : ""));
		ModList.get().getMods().forEach(mod -> {
			System.out.println("Mod " + mod.getModId() + " " + mod.getModInfo().getVersion() + " (" + mod.getModInfo().getDisplayName() + ")");
			for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
				registry.getKeys().stream().filter(id -> id.m_135827_().equals(mod.getModId()))
						.forEach(id -> System.out.println("  " + registry.getRegistryKey().m_135782_() + " " + id));
			}
		});
		System.exit(0);
	}
}
