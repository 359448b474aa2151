/**
 * Marks every type in this package as client-side only.
 */
@OnlyIn(Dist.CLIENT)
package github.monkeybiznec.sniffing.api.client.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
