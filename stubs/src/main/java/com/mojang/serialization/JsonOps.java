// Stand-in for DataFixerUpper's JsonOps: the Gson JSON format, the only one the stand-in's codecs read and write.
package com.mojang.serialization;

public final class JsonOps {
	public static final JsonOps INSTANCE = new JsonOps();

	private JsonOps() {}
}
