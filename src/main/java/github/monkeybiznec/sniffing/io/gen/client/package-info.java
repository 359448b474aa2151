/**
 * Makes parameters and method returns in this package non-null by default.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package github.monkeybiznec.sniffing.io.gen.client;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
