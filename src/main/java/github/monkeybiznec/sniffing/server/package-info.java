/**
 * Makes fields throughout the server package non-null by default.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.server;

import net.minecraft.FieldsAreNonnullByDefault;
