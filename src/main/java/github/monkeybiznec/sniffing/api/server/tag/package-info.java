/**
 * Makes parameters and fields in this package non-null by default.
 */
@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
package github.monkeybiznec.sniffing.api.server.tag;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
