// Stand-in for DataFixerUpper's DataResult: a value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R result;
	private final Supplier<String> error;

	private DataResult(R result, Supplier<String> error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public Optional<R> result() {
		return error == null ? Optional.of(result) : Optional.empty();
	}

	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null) onError.accept(error.get());
		return result();
	}

	/**
	 * allowPartial is ignored, as errors here carry no partial value; DataFixerUpper returns the
	 * partial value when allowed.
	 */
	public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
		if (error == null) return result;
		onError.accept(error.get());
		throw new RuntimeException(error.get());
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return error == null ? success(function.apply(result)) : error(error);
	}

	public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
		return error == null ? function.apply(result) : error(error);
	}
}
