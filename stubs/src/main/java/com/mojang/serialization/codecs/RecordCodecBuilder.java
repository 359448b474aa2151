// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec built from its fields' codecs and getters.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final BiFunction<O, JsonObject, DataResult<JsonObject>> encoder;
	private final Function<JsonObject, DataResult<F>> decoder;

	private RecordCodecBuilder(BiFunction<O, JsonObject, DataResult<JsonObject>> encoder, Function<JsonObject, DataResult<F>> decoder) {
		this.encoder = encoder;
		this.decoder = decoder;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>((o, prefix) -> codec.encode(getter.apply(o), prefix), codec::decode);
	}

	public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
		return new MapCodec<O>() {
			public DataResult<O> decode(JsonObject input) {
				return record.decoder.apply(input);
			}

			public DataResult<JsonObject> encode(O input, JsonObject prefix) {
				return record.encoder.apply(input, prefix);
			}
		}.codec();
	}

	public static final class Mu<O> {
	}

	/**
	 * Only three-field records build here: group takes one field, P1 and P2 chain with and, and
	 * apply3 is the sole combinator, where DataFixerUpper's Instance groups up to sixteen fields.
	 */
	public static final class Instance<O> implements Applicative<Mu<O>> {
		public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) {
			return new Products.P1<>(t1);
		}

		@Override
		public <T1, T2, T3, R> App<Mu<O>, R> apply3(Function3<T1, T2, T3, R> function, App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
			RecordCodecBuilder<O, T1> a = unbox(t1);
			RecordCodecBuilder<O, T2> b = unbox(t2);
			RecordCodecBuilder<O, T3> c = unbox(t3);
			return new RecordCodecBuilder<>(
					(o, prefix) -> a.encoder.apply(o, prefix).flatMap(p -> b.encoder.apply(o, p)).flatMap(p -> c.encoder.apply(o, p)),
					input -> a.decoder.apply(input).flatMap(v1 -> b.decoder.apply(input).flatMap(v2 -> c.decoder.apply(input).map(v3 -> function.apply(v1, v2, v3)))));
		}
	}
}
