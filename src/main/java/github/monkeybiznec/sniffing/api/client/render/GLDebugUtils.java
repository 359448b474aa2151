package github.monkeybiznec.sniffing.api.client.render;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL43;

/**
 * Low-level utils for Debugging and profiling OpenGL application.
 * <p>
 * {@code glPushDebugGroup} and {@code glPopDebugGroup} gives marks visible in RenderDoc
 * showing where the work happened in frame
 * <p>
 * Debug markers are only emitted on OpenGL 4.3+.
 */
@OnlyIn(Dist.CLIENT)
public final class GLDebugUtils {
    /**
     * Public and mutable; it is read on each guiDebugMarker call.
     */
    public static boolean USE_GUI_GL_MARKERS = true;
    /**
     * Runs {@code block} wrapped in a {@code DEBUG_SOURCE_APPLICATION} debug group
     * when {@code USE_GUI_GL_MARKERS} is true &amp;&amp; OpenGL version &ge; 4.3 is supported;
     * otherwise just runs {@code block}.
     *
     * @param name marker name shown in debugger
     * @param block code to execute
     */
    public static void guiDebugMarker(String name, @NotNull Runnable block) {
        // Capabilities are queried first, even when markers are switched off. This needs a current
        // GL context on the calling thread.
        if (GL.getCapabilities().OpenGL43 && USE_GUI_GL_MARKERS) {
            // Message id is 0; name is the label shown in the debugger.
            GL43.glPushDebugGroup(GL43.GL_DEBUG_SOURCE_APPLICATION, 0, name);

            // The finally block keeps push and pop balanced if block throws.
            try {
                block.run();
            } finally {
                GL43.glPopDebugGroup();
            }
        } else {
            block.run();
        }
    }
    /**
     * Throws {@link IllegalStateException} if {@code glGetError()} is not {@code GL_NO_ERROR}.
     */
    public static void checkGLError(String context) {
        int err;
        // glGetError returns one error flag and clears it. Other pending flags remain for later
        // calls.
        if ((err = GL43.glGetError()) != GL11.GL_NO_ERROR) {
            throw new IllegalStateException("OpenGL error " + err + " after " + context);
        }
    }
    /**
     * Same as {@code checkGLError()}, but without a context in the message.
     */
    public static void assertNoError() {
        int err = GL11.glGetError();
        if (err != GL11.GL_NO_ERROR) {
            throw new IllegalStateException("OpenGL error " + err);
        }
    }
    /**
     * Queries and clears pending error.
     */
    public static boolean hasError() {
        // The error is consumed, so a following getLastError will not see it.
        return GL11.glGetError() != GL11.GL_NO_ERROR;
    }
    /**
     * Queries and clears the pending error, returning its code.
     */
    public static int getLastError() {
        return GL11.glGetError();
    }
    /**
     * No instantiation
     */
    private GLDebugUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
