// Stand-in for Minecraft's TextureAtlas: an atlas's sprites, those whose texture exists in the assets, else the missing sprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
	public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
	public static final ResourceLocation f_118260_ = new ResourceLocation("textures/atlas/particles.png");
	private static final ResourceLocation MISSING = new ResourceLocation("missingno");

	private final ResourceLocation location;
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlas(ResourceLocation location) {
		this.location = location;
	}

	/**
	 * The class path is checked on every call. Minecraft's atlas holds only the sprites stitched
	 * at resource reload.
	 */
	public TextureAtlasSprite getSprite(ResourceLocation name) {
		String texture = "assets/" + name.m_135827_() + "/textures/" + name.m_135815_() + ".png";
		ResourceLocation found = TextureAtlas.class.getClassLoader().getResource(texture) != null ? name : MISSING;
		return sprites.computeIfAbsent(found, n -> new TextureAtlasSprite(location, n));
	}
}
