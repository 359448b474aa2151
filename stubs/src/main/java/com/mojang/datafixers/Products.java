// Stand-in for DataFixerUpper's Products: the groups of record fields a codec is built from.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;

public final class Products {
	private Products() {}

	/**
	 * Unlike DataFixerUpper's P1, this one has no apply, only and.
	 */
	public record P1<F, T1>(App<F, T1> t1) {
		public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
			return new P2<>(t1, t2);
		}
	}

	public record P2<F, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
		public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) {
			return new P3<>(t1, t2, t3);
		}
	}

	public record P3<F, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
		public <R> App<F, R> apply(Applicative<F> instance, Function3<T1, T2, T3, R> function) {
			return instance.apply3(function, t1, t2, t3);
		}
	}
}
