// Stand-in for Forge's DatagenModLoader: fires GatherDataEvent (client and server) on each mod bus and runs the providers added.
package net.minecraftforge.data.loading;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class DatagenModLoader {
	private DatagenModLoader() {}

	public static void runDatagen(List<IEventBus> modBuses, Path output) {
		DataGenerator generator = new DataGenerator(output);
		ExistingFileHelper existing = new ExistingFileHelper(List.of());
		CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new HolderLookup.Provider() {});
		// Both sides are always on and no existing packs are given, while Forge takes these from
		// the run's arguments.
		for (IEventBus bus : modBuses) bus.post(new GatherDataEvent(generator, existing, lookup, true, true));
		generator.run();
	}
}
