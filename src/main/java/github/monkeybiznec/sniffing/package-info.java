/**
 * Treats fields in the root mod package as non-null by default.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing;

import net.minecraft.FieldsAreNonnullByDefault;
