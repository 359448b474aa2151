/**
 * Fields in this item utilities package default to non-null unless annotated otherwise.
 */
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.api.server.item;

import net.minecraft.FieldsAreNonnullByDefault;
