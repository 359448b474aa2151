// Stand-in for SpongePowered Mixin's CallbackInfoReturnable: a CallbackInfo carrying the return value; setReturnValue cancels.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
	private R returnValue;

	public CallbackInfoReturnable(String name, boolean cancellable) {
		super(name, cancellable);
	}

	public CallbackInfoReturnable(String name, boolean cancellable, R value) {
		super(name, cancellable);
		this.returnValue = value;
	}

	public R getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(R returnValue) {
		cancel();
		this.returnValue = returnValue;
	}

	// the typed getter the woven code returns an int through (no value set gives 0)
	public int getReturnValueI() { return returnValue == null ? 0 : ((Number) returnValue).intValue(); }
}
