// Stand-in for Minecraft's ResourceProvider: opens a resource by location, FileNotFoundException when it is missing.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import java.io.IOException;
import java.io.InputStream;

@FunctionalInterface
public interface ResourceProvider {
	InputStream open(ResourceLocation location) throws IOException;
}
