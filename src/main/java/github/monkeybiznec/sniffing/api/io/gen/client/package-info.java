/**
 * Marks fields in this package as non-null unless annotated otherwise.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.api.io.gen.client;

import net.minecraft.FieldsAreNonnullByDefault;
