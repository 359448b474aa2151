// Stand-in for Minecraft's ShaderInstance: a core shader's JSON and GLSL read through a resource provider, compiled and linked.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL20;
import org.lwjgl.system.MemoryStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShaderInstance {
	private final String name;
	private final int programId;
	private final Map<String, Integer> uniforms = new HashMap<>();

	public ShaderInstance(ResourceProvider provider, ResourceLocation location, VertexFormat format) throws IOException {
		RenderSystem.assertOnRenderThread();
		this.name = location.toString();
		ResourceLocation jsonLocation = new ResourceLocation(location.m_135827_(), "shaders/core/" + location.m_135815_() + ".json");
		JsonObject json;
		int vertex, fragment;
		try (InputStreamReader reader = new InputStreamReader(provider.open(jsonLocation), StandardCharsets.UTF_8)) {
			json = JsonParser.parseReader(reader).getAsJsonObject();
			vertex = compile(provider, GL20.GL_VERTEX_SHADER, json.get("vertex").getAsString(), ".vsh");
			fragment = compile(provider, GL20.GL_FRAGMENT_SHADER, json.get("fragment").getAsString(), ".fsh");
		} catch (RuntimeException e) {
			throw new IOException("Invalid shader " + jsonLocation + ": " + e, e);
		}
		programId = GL20.glCreateProgram();
		GL20.glAttachShader(programId, vertex);
		GL20.glAttachShader(programId, fragment);
		List<String> attributes = format.getElementAttributeNames();
		for (int i = 0; i < attributes.size(); i++) GL20.glBindAttribLocation(programId, i, attributes.get(i));
		GL20.glLinkProgram(programId);
		GL20.glDeleteShader(vertex);
		GL20.glDeleteShader(fragment);
		if (GL20.glGetProgrami(programId, GL20.GL_LINK_STATUS) == 0)
			throw new IOException("Couldn't link shader " + name + ": " + GL20.glGetProgramInfoLog(programId).trim());
		// Only the names of the uniforms and samplers are read from the JSON, and each is mapped
		// to its GL location. Minecraft also parses their types and default values, and the blend
		// settings.
		for (String key : List.of("uniforms", "samplers"))
			if (json.has(key)) for (JsonElement e : json.getAsJsonArray(key)) {
				String uniform = e.getAsJsonObject().get("name").getAsString();
				uniforms.put(uniform, GL20.glGetUniformLocation(programId, uniform));
			}
	}

	private static int compile(ResourceProvider provider, int type, String program, String extension) throws IOException {
		ResourceLocation id = new ResourceLocation(program);
		String source;
		try (InputStream in = provider.open(new ResourceLocation(id.m_135827_(), "shaders/core/" + id.m_135815_() + extension))) {
			source = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		int shader = GL20.glCreateShader(type);
		GL20.glShaderSource(shader, source);
		GL20.glCompileShader(shader);
		if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0) {
			String log = GL20.glGetShaderInfoLog(shader).trim();
			GL20.glDeleteShader(shader);
			throw new IOException("Couldn't compile " + id + extension + ": " + log);
		}
		return shader;
	}

	public int getId() {
		return programId;
	}

	public int getUniformLocation(String uniform) {
		return uniforms.getOrDefault(uniform, -1);
	}

	public void setMat4(String uniform, Matrix4f matrix) {
		int location = getUniformLocation(uniform);
		if (location < 0) return;
		try (MemoryStack stack = MemoryStack.stackPush()) {
			GL20.glUniformMatrix4fv(location, false, matrix.get(stack.mallocFloat(16)));
		}
	}

	/**
	 * This stub only binds the program. Minecraft's apply also binds the sampler textures and
	 * uploads changed uniforms.
	 */
	public void apply() {
		GL20.glUseProgram(programId);
	}

	/**
	 * This stub only unbinds the program. Minecraft's clear also resets the sampler texture
	 * bindings.
	 */
	public void clear() {
		GL20.glUseProgram(0);
	}

	@Override
	public String toString() {
		return "ShaderInstance[" + name + "]";
	}
}
