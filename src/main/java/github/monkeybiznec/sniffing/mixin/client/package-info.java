/**
 * Limits every type in this mixin package to the physical client.
 */
@OnlyIn(Dist.CLIENT)
package github.monkeybiznec.sniffing.mixin.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
