/**
 * Restricts this render package to the client distribution.
 */
@OnlyIn(Dist.CLIENT)
package github.monkeybiznec.sniffing.api.client.render;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
