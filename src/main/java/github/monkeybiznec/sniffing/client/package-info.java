/**
 * Limits the whole client package to the client distribution.
 */
@OnlyIn(Dist.CLIENT)
package github.monkeybiznec.sniffing.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
