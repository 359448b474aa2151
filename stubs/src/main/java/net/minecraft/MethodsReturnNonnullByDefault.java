// Stand-in for Minecraft's MethodsReturnNonnullByDefault: a marker annotation.
package net.minecraft;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PACKAGE, ElementType.TYPE})
public @interface MethodsReturnNonnullByDefault {
}
