/**
 * Method returns and parameters in this builder package default to non-null unless annotated.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
package github.monkeybiznec.sniffing.api.server.builder;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
