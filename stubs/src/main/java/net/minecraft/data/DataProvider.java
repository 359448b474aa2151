// Stand-in for Minecraft's DataProvider: a generator step, and saveStable writing pretty JSON with sorted keys.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
	CompletableFuture<?> m_213708_(CachedOutput output);

	String m_6055_();

	/**
	 * The file is written at once on the calling thread, and keys are sorted purely
	 * alphabetically. Minecraft writes on a background executor and puts fields such as type
	 * first.
	 */
	static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
		byte[] data = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)).getBytes(StandardCharsets.UTF_8);
		try {
			output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
			return CompletableFuture.completedFuture(null);
		} catch (IOException e) {
			return CompletableFuture.failedFuture(e);
		}
	}

	private static JsonElement sorted(JsonElement json) {
		if (json instanceof JsonObject object) {
			JsonObject copy = new JsonObject();
			new TreeMap<>(object.asMap()).forEach((key, value) -> copy.add(key, sorted(value)));
			return copy;
		}
		if (json instanceof JsonArray array) {
			JsonArray copy = new JsonArray();
			array.forEach(e -> copy.add(sorted(e)));
			return copy;
		}
		return json;
	}
}
