// Stand-in for SpongePowered Mixin's @Redirect: replaces a method call in the target methods by a call to the handler.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Redirect {
	String[] method();

	At at();
}
