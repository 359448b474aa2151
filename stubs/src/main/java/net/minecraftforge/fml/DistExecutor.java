// Stand-in for Forge's DistExecutor: runs the supplier of the running dist.
package net.minecraftforge.fml;

import net.minecraftforge.fml.loading.FMLLoader;

import java.util.function.Supplier;

public final class DistExecutor {
	private DistExecutor() {}

	public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
		return (FMLLoader.getDist().isClient() ? clientTarget : serverTarget).get().get();
	}

	@FunctionalInterface
	public interface SafeSupplier<T> extends Supplier<T> {
	}
}
