// Stand-in for SpongePowered Mixin's @At: an injection point (HEAD, RETURN, TAIL, INVOKE with target and shift).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface At {
	// Lacks Mixin's BY shift.
	enum Shift { NONE, BEFORE, AFTER }

	String value();

	String target() default "";

	Shift shift() default Shift.NONE;
}
