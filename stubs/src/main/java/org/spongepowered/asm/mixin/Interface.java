// Stand-in for SpongePowered Mixin's @Interface: one soft-implemented interface; methods named prefix + name implement name.
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface Interface {
	Class<?> iface();

	String prefix();
}
