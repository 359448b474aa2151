// Stand-in for Blaze3D's MethodsReturnNonnullByDefault: a marker annotation.
package com.mojang.blaze3d;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PACKAGE, ElementType.TYPE})
public @interface MethodsReturnNonnullByDefault {
}
