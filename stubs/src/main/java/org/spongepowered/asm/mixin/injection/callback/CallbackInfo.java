// Stand-in for SpongePowered Mixin's CallbackInfo: handed to an @Inject handler; cancel() ends the target method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
	private final String name;
	private final boolean cancellable;
	private boolean cancelled;

	public CallbackInfo(String name, boolean cancellable) {
		this.name = name;
		this.cancellable = cancellable;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		// Throws IllegalStateException here; Mixin throws its CancellationException.
		if (!cancellable) throw new IllegalStateException("The call " + name + " is not cancellable.");
		cancelled = true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[name=" + name + ", cancellable=" + cancellable + ", cancelled=" + cancelled + "]";
	}
}
