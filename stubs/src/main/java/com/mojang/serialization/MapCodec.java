// Stand-in for DataFixerUpper's MapCodec: encodes a value as fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/**
 * Reads and writes only a Gson JsonObject; DataFixerUpper's MapCodec works through any DynamicOps.
 */
public abstract class MapCodec<A> {
	public abstract DataResult<A> decode(JsonObject input);

	public abstract DataResult<JsonObject> encode(A input, JsonObject prefix);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public Codec<A> codec() {
		MapCodec<A> fields = this;
		return new Codec<>() {
			public DataResult<JsonElement> encode(A input) {
				return fields.encode(input, new JsonObject()).map(o -> o);
			}

			public DataResult<A> decode(JsonElement input) {
				return input instanceof JsonObject o ? fields.decode(o) : DataResult.error(() -> "Not a JSON object: " + input);
			}
		};
	}
}
