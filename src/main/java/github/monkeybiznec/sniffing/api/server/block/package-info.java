/**
 * Fields in this block utilities package default to non-null unless annotated otherwise.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.api.server.block;

import com.mojang.blaze3d.FieldsAreNonnullByDefault;
