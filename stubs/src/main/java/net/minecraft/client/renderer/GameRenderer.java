// Stand-in for Minecraft's GameRenderer: the vanilla position shaders, null until vanilla's shaders are loaded (no vanilla assets here).
package net.minecraft.client.renderer;

public class GameRenderer {
	private static ShaderInstance positionShader, positionColorShader, positionColorTexShader, positionTexShader, positionTexColorShader;

	public static ShaderInstance m_172808_() {
		return positionShader;
	}

	public static ShaderInstance m_172811_() {
		return positionColorShader;
	}

	public static ShaderInstance m_172814_() {
		return positionColorTexShader;
	}

	public static ShaderInstance m_172817_() {
		return positionTexShader;
	}

	public static ShaderInstance m_172820_() {
		return positionTexColorShader;
	}
}
