// Stand-in for SpongePowered Mixin's @Mixin: the target classes of a mixin (read by the weaver, MixinAgent).
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
	/**
	 * Lacks Mixin's remap element.
	 */
	Class<?>[] value() default {};

	String[] targets() default {};

	int priority() default 1000;
}
