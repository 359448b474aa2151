/**
 * Treats fields in the api package as non-null unless annotated otherwise.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.api;

import net.minecraft.FieldsAreNonnullByDefault;
