/**
 * Makes fields in the client event package non-null by default and limits the package to the
 * client.
 */
@FieldsAreNonnullByDefault
@OnlyIn(Dist.CLIENT)
package github.monkeybiznec.sniffing.client.event;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
