/**
 * Marks fields in the block package non-null unless annotated otherwise.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.server.block;

import com.mojang.blaze3d.FieldsAreNonnullByDefault;
