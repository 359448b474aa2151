// Stand-in for Forge's ParallelDispatchEvent: a setup event with work enqueued to run after it.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class ParallelDispatchEvent extends Event {
	private final List<Runnable> work;

	protected ParallelDispatchEvent(List<Runnable> work) {
		this.work = work;
	}

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		// Unlike Forge, a throwing runnable leaves this future pending.
		work.add(() -> {
			runnable.run();
			future.complete(null);
		});
		return future;
	}
}
