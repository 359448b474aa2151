package github.monkeybiznec.sniffing.api.client.render;

import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Every method returns a new object and leaves its arguments unchanged. Matrices are JOML,
 * column-major.
 */
@OnlyIn(Dist.CLIENT)
@ApiStatus.Internal
public final class MatrixUtil {
    /**
     * Creates a new translation matrix.
     *
     * @param x The x translation.
     * @param y The y translation.
     * @param z The z translation.
     * @return New translated matrix.
     */
    @Contract("_, _, _ -> new")
    public static @NotNull Matrix4f copyTranslated(float x, float y, float z) {
        // translation() sets all sixteen elements, so the result maps (0, 0, 0) to (x, y, z).
        return new Matrix4f().identity().translation(x, y, z);
    }
    /**
     * Creates a new scaling matrix.
     *
     * @param scaleX The scale on the X-axis.
     * @param scaleY The scale on the Y-axis.
     * @param scaleZ The scale on the Z-axis.
     * @return New scaled matrix.
     */
    @Contract("_, _, _ -> new")
    public static @NotNull Matrix4f copyScaled(float scaleX, float scaleY, float scaleZ) {
        // Example: copyScaled(2, 3, 4) maps (1, 1, 1) to (2, 3, 4), and w stays 1.
        return new Matrix4f().identity().scale(scaleX, scaleY, scaleZ);
    }
    /**
     * Creates a new rotation matrix from a quaternion.
     *
     * @param quaternionf The quaternion to rotate by.
     * @return New rotated matrix.
     */
    @Contract("_, -> new")
    public static @NotNull Matrix4f copyRotated(@NotNull Quaternionf quaternionf) {
        return new Matrix4f().identity().rotate(quaternionf);
    }
    /**
     * Transforms a {@link Vector3f} by a given {@link Matrix4f}.
     *
     * @param mat The 4x4 transformation matrix.
     * @param v The vector to be transformed.
     * @return A new transformed vector.
     */
    @Contract("_, _ -> new")
    public static @NotNull Vector3f transformedPoint(@NotNull Matrix4f mat, @NotNull Vector3f v) {
        // w = 1 makes the translation part apply; a direction vector would need w = 0.
        Vector4f vec4 = new Vector4f(v.x, v.y, v.z, 1.0F);
        vec4.mul(mat);
        // w is dropped without dividing by it. With a projection matrix the result is therefore
        // clip space, not normalized device coordinates.
        return new Vector3f(vec4.x, vec4.y, vec4.z);
    }
    /**
     * Transforms a normal vector by a given {@link Matrix3f}.
     *
     * @param normal The 3x3 transformation matrix.
     * @param n The normal vector to be transformed.
     * @return A new transformed normal vector.
     */
    public static @NotNull Vector3f transformedNormal(@NotNull Matrix3f normal, @NotNull Vector3f n) {
        Vector3f result = new Vector3f();
        normal.transform(n, result);
        return result;
    }
    /**
     * Creates a normal matrix from a model-view matrix.
     *
     * @param model The 4x4 model-view matrix.
     * @return The 3x3 normal matrix.
     */
    public static @NotNull Matrix3f normalMatrix(@NotNull Matrix4f model) {
        Matrix3f normal = new Matrix3f();
        model.get3x3(normal);
        // The inverse transpose keeps normals perpendicular under non-uniform scale. For example,
        // scaling y by 2 turns normal (0, 1, 0) into (0, 0.5, 0). The result is not normalized,
        // and a singular 3x3, such as one with a zero scale, yields non-finite values.
        normal.invert().transpose();
        return normal;
    }
    /**
     * Returns an inverted copy of the matrix.
     *
     * @param mat The matrix to invert.
     * @return A new inverted matrix.
     */
    public static @NotNull Matrix4f copyInverted(@NotNull Matrix4f mat) {
        return new Matrix4f(mat).invert();
    }
    /**
     * Returns a transposed copy of the matrix.
     *
     * @param mat The matrix to transpose.
     * @return A new transposed matrix.
     */
    public static @NotNull Matrix4f copyTransposed(@NotNull Matrix4f mat) {
        return new Matrix4f(mat).transpose();
    }
    /**
     * Multiplies two 4x4 matrices.
     *
     * @param a The first matrix.
     * @param b The second matrix.
     * @return A new matrix representing the product.
     */
    public static @NotNull Matrix4f multiply(@NotNull Matrix4f a, @NotNull Matrix4f b) {
        Matrix4f result = new Matrix4f();
        // All arrays use column-major order, index col * 4 + row, matching Matrix4f.get and set.
        float[] m = new float[16], n = new float[16], r = new float[16];
        a.get(m);
        b.get(n);
        // Computes a * b, so b is applied to a vector first. With a = translation and b = scale,
        // the vector is scaled and then translated.
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                r[col * 4 + row] = m[0 * 4 + row] * n[col * 4 + 0] +
                        m[1 * 4 + row] * n[col * 4 + 1] +
                        m[2 * 4 + row] * n[col * 4 + 2] +
                        m[3 * 4 + row] * n[col * 4 + 3];
            }
        }
        result.set(r);
        return result;
    }
    /**
     * Transforms 2D coordinates (with z = 0, w = 1) by a {@link Matrix4f}.
     *
     * @param matrix The 4x4 matrix to use for the transformation.
     * @param xIn    The x-coordinate to transform.
     * @param yIn    The y-coordinate to transform.
     * @return A new {@link Vec2} with the transformed coordinates.
     */
    @Contract("_, _, _ -> new")
    public static @NotNull Vec2 toViewportCoordsVec(@NotNull Matrix4f matrix, double xIn, double yIn) {
        Vector4f vec = new Vector4f((float) xIn, (float) yIn, 0.0F, 1.0F);
        // transform writes into vec and returns it. There is no division by w, and the z of the
        // result is discarded.
        vec = matrix.transform(vec);
        return new Vec2(vec.x(), vec.y());
    }
    /**
     * No instantiation
     */
    private MatrixUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
