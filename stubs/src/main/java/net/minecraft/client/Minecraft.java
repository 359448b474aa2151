// Stand-in for Minecraft's Minecraft (the client): opens the game window hidden (GLFW, a real OpenGL context) and holds the renderers.
package net.minecraft.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.system.MemoryUtil;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.function.Function;

public class Minecraft {
	private static Minecraft instance;

	public final LevelRenderer f_91060_;
	private final long window;
	private final RenderBuffers renderBuffers;
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ItemRenderer itemRenderer = new ItemRenderer(new ItemModelShaper(), new ItemColors());
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher(new BlockModelShaper());
	private final Map<ResourceLocation, TextureAtlas> atlases = Map.of(
			TextureAtlas.f_118259_, new TextureAtlas(TextureAtlas.f_118259_), TextureAtlas.f_118260_, new TextureAtlas(TextureAtlas.f_118260_));
	private final Camera camera = new Camera();

	public Minecraft() {
		instance = this;
		if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is there a display (xvfb-run)?");
		GLFW.glfwDefaultWindowHints();
		// Hidden, unlike the game's window; GLFW still gives it a real OpenGL 3.2 core context.
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_OPENGL_API);
		GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 3);
		GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 2);
		GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
		GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
		window = GLFW.glfwCreateWindow(854, 480, "Minecraft* 1.20.1", MemoryUtil.NULL, MemoryUtil.NULL);
		if (window == MemoryUtil.NULL) throw new IllegalStateException("Could not open the game window (OpenGL 3.2 core)");
		GLFW.glfwMakeContextCurrent(window);
		GL.createCapabilities();
		RenderSystem.initRenderThread();
		renderBuffers = new RenderBuffers();
		f_91060_ = new LevelRenderer();
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Renders one frame of the level, seen from the camera, and shows it. */
	public void runTick() {
		// A fixed 70-degree projection for 854 by 480 from the camera, where the game takes field
		// of view and size from options and window.
		f_91060_.renderLevel(new PoseStack(), camera, new Matrix4f().setPerspective((float) Math.toRadians(70), 854 / 480F, 0.05F, 256F));
		GLFW.glfwSwapBuffers(window);
		GLFW.glfwPollEvents();
	}

	public ResourceProvider getResourceManager() {
		return location -> {
			// Read from the classpath under assets/namespace/path, not Minecraft's resource packs;
			// a missing file throws FileNotFoundException.
			InputStream in = Minecraft.class.getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
			if (in == null) throw new FileNotFoundException(location.toString());
			return in;
		};
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	public BlockRenderDispatcher m_91289_() {
		return blockRenderer;
	}

	public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
		TextureAtlas textureAtlas = atlases.get(atlas);
		if (textureAtlas == null) throw new IllegalArgumentException("No texture atlas " + atlas);
		return textureAtlas::getSprite;
	}
}
