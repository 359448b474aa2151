// Stand-in for DataFixerUpper's Codec: encodes values to and decodes them from Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
	Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, JsonElement::getAsFloat);
	Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonElement::getAsString);

	DataResult<JsonElement> encode(A input);

	DataResult<A> decode(JsonElement input);

	/**
	 * ops is ignored and output is always Gson JSON, whatever format DataFixerUpper's ops would
	 * define.
	 */
	default DataResult<JsonElement> encodeStart(JsonOps ops, A input) {
		return encode(input);
	}

	/**
	 * ops is ignored; input must be Gson JSON.
	 */
	default DataResult<A> parse(JsonOps ops, JsonElement input) {
		return decode(input);
	}

	private static <P> Codec<P> primitive(String kind, Predicate<JsonPrimitive> is, Function<JsonElement, P> get) {
		return new Codec<>() {
			public DataResult<JsonElement> encode(P input) {
				return DataResult.success(input instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(input.toString()));
			}

			public DataResult<P> decode(JsonElement input) {
				return input instanceof JsonPrimitive p && is.test(p) ? DataResult.success(get.apply(p)) : DataResult.error(() -> "Not a " + kind + ": " + input);
			}
		};
	}

	/**
	 * A failing element ends the list with its error and no partial list; DataFixerUpper keeps
	 * decoded elements as a partial result.
	 */
	default Codec<List<A>> listOf() {
		Codec<A> element = this;
		return new Codec<>() {
			public DataResult<JsonElement> encode(List<A> input) {
				DataResult<JsonArray> out = DataResult.success(new JsonArray());
				for (A a : input) out = out.flatMap(array -> element.encode(a).map(e -> { array.add(e); return array; }));
				return out.map(array -> array);
			}

			public DataResult<List<A>> decode(JsonElement input) {
				if (!(input instanceof JsonArray array)) return DataResult.error(() -> "Not a list: " + input);
				DataResult<List<A>> out = DataResult.success(new ArrayList<>());
				for (JsonElement e : array) out = out.flatMap(list -> element.decode(e).map(a -> { list.add(a); return list; }));
				return out.map(List::copyOf);
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> value = this;
		return new MapCodec<>() {
			public DataResult<A> decode(JsonObject input) {
				return input.has(name) ? value.decode(input.get(name)) : DataResult.error(() -> "No key " + name + " in " + input);
			}

			public DataResult<JsonObject> encode(A input, JsonObject prefix) {
				return value.encode(input).map(e -> { prefix.add(name, e); return prefix; });
			}
		};
	}

	default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
		Codec<A> base = this;
		return new Codec<>() {
			public DataResult<JsonElement> encode(S input) {
				return from.apply(input).flatMap(base::encode);
			}

			public DataResult<S> decode(JsonElement input) {
				return base.decode(input).flatMap(to);
			}
		};
	}
}
