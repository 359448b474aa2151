/**
 * Makes fields and method return values in this package non-null by default.
 */
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
package github.monkeybiznec.sniffing.api.server.loot;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
