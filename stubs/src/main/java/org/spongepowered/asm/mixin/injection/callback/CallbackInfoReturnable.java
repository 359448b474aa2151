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

	// the woven code hands primitive return values over through these, as Mixin's do
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, boolean value) { this(name, cancellable, (R) Boolean.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, byte value) { this(name, cancellable, (R) Byte.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, char value) { this(name, cancellable, (R) Character.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, short value) { this(name, cancellable, (R) Short.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, int value) { this(name, cancellable, (R) Integer.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, long value) { this(name, cancellable, (R) Long.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, float value) { this(name, cancellable, (R) Float.valueOf(value)); }
	@SuppressWarnings("unchecked") public CallbackInfoReturnable(String name, boolean cancellable, double value) { this(name, cancellable, (R) Double.valueOf(value)); }

	public R getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(R returnValue) {
		cancel();
		this.returnValue = returnValue;
	}

	// typed getters the woven code returns through (null, i.e. no value set, gives 0 / false)
	public boolean getReturnValueZ() { return returnValue != null && (Boolean) returnValue; }
	public byte getReturnValueB() { return returnValue == null ? 0 : ((Number) returnValue).byteValue(); }
	public char getReturnValueC() { return returnValue == null ? 0 : (Character) returnValue; }
	public short getReturnValueS() { return returnValue == null ? 0 : ((Number) returnValue).shortValue(); }
	public int getReturnValueI() { return returnValue == null ? 0 : ((Number) returnValue).intValue(); }
	public long getReturnValueJ() { return returnValue == null ? 0 : ((Number) returnValue).longValue(); }
	public float getReturnValueF() { return returnValue == null ? 0 : ((Number) returnValue).floatValue(); }
	public double getReturnValueD() { return returnValue == null ? 0 : ((Number) returnValue).doubleValue(); }
}
