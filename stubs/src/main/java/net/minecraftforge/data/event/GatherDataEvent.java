// Stand-in for Forge's GatherDataEvent: posted on a mod bus in a data run to add providers to the generator.
package net.minecraftforge.data.event;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

import java.util.concurrent.CompletableFuture;

/**
 * Carries only the client and server flags, while Forge's event also answers includeDev and
 * includeReports and gives the mod container.
 */
public class GatherDataEvent extends Event {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final boolean client, server;

	public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean client, boolean server) {
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
		this.lookupProvider = lookupProvider;
		this.client = client;
		this.server = server;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return existingFileHelper;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return lookupProvider;
	}

	public boolean includeClient() {
		return client;
	}

	public boolean includeServer() {
		return server;
	}
}
