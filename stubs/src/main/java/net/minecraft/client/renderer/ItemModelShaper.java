// Stand-in for Minecraft's ItemModelShaper: the item renderer's model shaper, which the mod only names.
package net.minecraft.client.renderer;

public class ItemModelShaper {
}
