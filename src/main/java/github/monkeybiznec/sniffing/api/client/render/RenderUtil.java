package github.monkeybiznec.sniffing.api.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Holds client objects that are fetched once; see the static fields below.
 */
@OnlyIn(Dist.CLIENT)
public final class RenderUtil {
    /**
     * The one instance of the current {@link Minecraft}.
     */
    private static final Minecraft mc = Minecraft.m_91087_();
    /**
     * The global {@link EntityRenderDispatcher} instance used to render entities.
     */
    public static final EntityRenderDispatcher DISPATCHER = mc.m_91290_();
    /**
     * Shortcut to the buffer source {@link MultiBufferSource.BufferSource}.
     */
    public static final MultiBufferSource.BufferSource BUFFER_SOURCE = mc.m_91269_().m_110104_();
    /**
     * Shortcut to the item renderer {@link ItemRenderer}.
     */
    public static final ItemRenderer ITEM_RENDERER = mc.m_91291_();
    /**
     * Shortcut to the item model shaper {@link ItemModelShaper}.
     */
    public static final ItemModelShaper ITEM_MODEL_SHAPER = ITEM_RENDERER.m_115103_();
    /**
     * Shortcut to the block renderer {@link BlockRenderDispatcher}.
     */
    public static final BlockRenderDispatcher BLOCK_RENDERER = mc.m_91289_();
    /**
     * Shortcut to the block model shaper {@link BlockModelShaper}.
     */
    public static final BlockModelShaper BLOCK_MODEL_SHAPER = BLOCK_RENDERER.m_110907_();
    /**
     * Shortcut to the level renderer {@link LevelRenderer}.
     */
    public static final LevelRenderer LEVEL_RENDERER = mc.f_91060_;
    /**
     * Returns the renderer for the specified entity if it exists and is
     * of the {@code R} type.
     *
     * @param entityIn The entity (@link Entity) whose render is needed.
     * @return An {@link Optional} containing the renderer, or empty if it's not found
     * or if its type does not match {@code R}.
     * @throws IllegalStateException If an error occurs while retrieving the render.
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public static <E extends Entity, R extends EntityRenderer<E>> @NotNull Optional<R> getRenderer(@NotNull E entityIn, @NotNull Class<R> type) {
        try {
            // The wildcard type lets the result be checked against R before the cast; type.cast
            // does the conversion.
            final EntityRenderer<? super E> renderer = DISPATCHER.m_114382_(entityIn);
            // A renderer of another type, or null, gives an empty result.
            if (type.isInstance(renderer)) {
                return Optional.of(type.cast(renderer));
            }
        } catch (Exception e) {
            // Any exception from the lookup becomes IllegalStateException; the cause keeps the
            // original exception.
            throw new IllegalStateException("Error getting renderer for: " + entityIn.getClass().getSimpleName(), e);
        }
        return Optional.empty();
    }
    /**
     * Returns the raw renderer for the specified entity if it exists.
     *
     * @param entity The entity whose renderer is needed.
     * @return An {@link Optional} containing the renderer, or empty if it's not found.
     */
    public static @NotNull Optional<EntityRenderer<?>> getRawRenderer(@NotNull Entity entity) {
        try {
            // Optional.of throws on null inside the try, so a null renderer also yields empty.
            // Unlike getRenderer, every failure is swallowed here.
            return Optional.of(DISPATCHER.m_114382_(entity));
        } catch (Exception e) {
            return Optional.empty();
        }
    }
    /**
     * Executes an action on the entity's renderer only if it exists
     * and is of the correct type.
     *
     * @param entityIn The {@link Entity} whose renderer will be retrieved.
     * @param action A {@link Consumer} that accepts the renderer.
     */
    public static <E extends Entity, R extends EntityRenderer<E>> void withRenderer(
            @NotNull E entityIn, @NotNull Class<R> type, @NotNull Consumer<R> action
    ) {
        // Lookup failures still propagate. The action runs at most once, and not at all on a type
        // mismatch.
        getRenderer(entityIn, type).ifPresent(action);
    }
    /**
     * Returns the renderer for the entity if it exists, otherwise throws
     * an {@link IllegalStateException}.
     *
     * @param entityIn The {@link Entity} whose renderer is required.
     * @return The existing renderer of type {@code R}.
     * @throws IllegalStateException If the renderer is not found.
     */
    public static <E extends Entity, R extends EntityRenderer<E>> @NotNull R requireRenderer(@NotNull E entityIn, @NotNull Class<R> type) {
        // Throws on a type mismatch, and through getRenderer on a failed lookup.
        return getRenderer(entityIn, type).orElseThrow(() ->
                new IllegalStateException("Renderer of type " + type.getSimpleName() + " not found for type " + entityIn.getClass().getSimpleName())
        );
    }
    /**
     * Checks if the renderer is an instance of the specified class.
     *
     * @param renderer The renderer to check.
     * @param type     The class to check the instance against.
     * @return true If the renderer is an instance of the {@code type} class.
     */
    public static boolean rendererIsInstance(@NotNull EntityRenderer<?> renderer, @NotNull Class<?> type) {
        return type.isInstance(renderer);
    }
    /**
     * Retrieves the entity's renderer if it exists and is of the correct type.
     * If no renderer is found, it returns {@code renderer}.
     *
     * @param entityIn    The {@link Entity} whose renderer is being retrieved.
     * @param renderer The fallback renderer to return if none is found.
     * @return The found renderer of type {@code R} or {@code renderer} if it is not found.
     */
    public static <E extends Entity, R extends EntityRenderer<E>> @NotNull R getOrFallback(@NotNull E entityIn, @NotNull Class<R> type, @NotNull R renderer) {
        // The fallback covers only a type mismatch; a failed lookup still throws.
        return getRenderer(entityIn, type).orElse(renderer);
    }
    /**
     * Compute and return current entity interpolated pos in the world.
     *
     * @param entity The entity for which to calculate the interpolated position.
     * @param delta  The partial tick between frames.
     * @return A {@link Vec3} representing the interpolated position (x, y, z).
     */
    public static @NotNull Vec3 getInterpolatedPosition(@NotNull Entity entity, float delta) {
        // Linear blend from f_19790_ toward m_20185_(): 10 and 12 at delta 0.25 give 10.5. Delta 0
        // gives the first value and 1 gives the second.
        double x = entity.f_19790_ + (entity.m_20185_() - entity.f_19790_) * delta;
        double y = entity.f_19791_ + (entity.m_20186_() - entity.f_19791_) * delta;
        double z = entity.f_19792_ + (entity.m_20189_() - entity.f_19792_) * delta;

        return new Vec3(x, y, z);
    }
    /**
     * Creates and returns an interpolated entity rotation.
     *
     * @param entity The entity whose rotation will be interpolated.
     * @param delta  The partial tick between frames.
     * @return A new {@link Quaternionf} representing the rotation (yaw and pitch).
     */
    public static @NotNull Quaternionf getEntityRotation(@NotNull Entity entity, float delta) {
        // Angles blend as plain numbers with no wrap: from 350 to 10 at delta 0.5 gives 180.
        float yaw = entity.f_19859_ + (entity.m_146908_() - entity.f_19859_) * delta;
        float pitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * delta;

        // Degrees are converted to radians. Roll is always 0, and rotations apply in Y, X, Z
        // order.
        return new Quaternionf()
                .rotateYXZ(
                        (float) Math.toRadians(yaw),
                        (float) Math.toRadians(pitch),
                        0.0f
                );
    }
    /**
     * Adds a quad to the {@link VertexConsumer}.
     *
     * @param builder The {@link VertexConsumer} to build the quad.
     * @param mat The 4x4 transformation matrix.
     * @param x1 The x-coordinate of the first vertex of the quad.
     * @param y1 The y-coordinate of the first vertex of the quad.
     * @param x2 The x-coordinate of the second vertex of the quad.
     * @param y2 The y-coordinate of the second vertex of the quad.
     * @param z The z-coordinate of all vertices.
     * @param r The red color component.
     * @param g The green color component.
     * @param b The blue color component.
     * @param a The alpha color component.
     */
    public static void drawQuad(@NotNull VertexConsumer builder,
                                @NotNull Matrix4f mat,
                                float x1, float y1, float x2, float y2, float z,
                                float r, float g, float b, float a) {
        // Vertices go round the rectangle's edge: (x1, y1), (x1, y2), (x2, y2), (x2, y1). Swapping
        // x1 and x2 reverses the winding. All four vertices share z and color.
        builder.m_252986_(mat, x1, y1, z).m_85950_(r, g, b, a).m_5752_();
        builder.m_252986_(mat, x1, y2, z).m_85950_(r, g, b, a).m_5752_();
        builder.m_252986_(mat, x2, y2, z).m_85950_(r, g, b, a).m_5752_();
        builder.m_252986_(mat, x2, y1, z).m_85950_(r, g, b, a).m_5752_();
    }
    /**
     * Returns a {@link VertexConsumer} for the given {@link RenderType}.<br>
     * Shortcut for {@code BUFFER_SOURCE.m_6299_(renderType)}.
     *
     * @param renderType The rendering type {@link RenderType} used to determine the vertex format and other settings.
     * @return The {@link VertexConsumer} for the provided {@link RenderType}.
     */
    public static @NotNull VertexConsumer getVertexBuilder(@NotNull RenderType renderType) {
        // Uses the shared BUFFER_SOURCE, not the per-layer sources of ChunkLayerManager.
        return BUFFER_SOURCE.m_6299_(renderType);
    }
    /**
     * Retrieves the current {@link TextureAtlasSprite} for the given resource location.
     *
     * @param resourceLocation The resource location of the texture to get the sprite for.
     * @return The corresponding block {@link TextureAtlasSprite}.
     */
    public static @NotNull TextureAtlasSprite getBlockSprite(final ResourceLocation resourceLocation) {
        // Fetches the client instance on each call instead of using the cached field.
        return Minecraft
                .m_91087_()
                .m_91258_(TextureAtlas.f_118259_)
                .apply(resourceLocation);
    }
    /**
     * Retrieves the current {@link TextureAtlasSprite} for the given mod ID and sprite path.
     *
     * @param modId   The mod ID that identifies the namespace for the texture.
     * @param sprite  The sprite path relative to the textures directory.
     * @return The corresponding block {@link TextureAtlasSprite}.
     */
    public static @NotNull TextureAtlasSprite getBlockSprite(String modId, String sprite) {
        // The constructor throws if either part holds characters a resource location does not
        // allow.
        return getBlockSprite(new ResourceLocation(modId, sprite));
    }
    /**
     * Retrieves the current {@link TextureAtlasSprite} for the given resource location.
     * This method is used to fetch sprites from a particle texture atlas.
     *
     * @param loc The resource location of the texture to retrieve the sprite for.
     * @return The corresponding particle {@link TextureAtlasSprite}.
     */
    public static @NotNull TextureAtlasSprite getParticleSprite(final @NotNull ResourceLocation loc) {
        return Minecraft
                .m_91087_()
                .m_91258_(TextureAtlas.f_118260_)
                .apply(loc);
    }
    /**
     * Retrieves the current {@link TextureAtlasSprite} for the given mod ID and sprite path.
     * This method is used to fetch sprites from a particle texture atlas.
     *
     * @param modId   The mod ID that identifies the namespace for the texture.
     * @param sprite  The sprite path relative to the textures directory.
     * @return The corresponding particle {@link TextureAtlasSprite}.
     */
    public static @NotNull TextureAtlasSprite getParticleSprite(String modId, String sprite) {
        return getParticleSprite(new ResourceLocation(modId, sprite));
    }
    /**
     * Retrieves the current {@link TextureAtlasSprite} for the given resource location.
     * The default atlas to get sprite.
     *
     * @param loc The resource location of the texture to retrieve the sprite for.
     * @return The corresponding block {@link TextureAtlasSprite}.
     */
    public static @NotNull TextureAtlasSprite getSprite(final @NotNull ResourceLocation loc) {
        // Reads the same atlas as getBlockSprite.
        return Minecraft
                .m_91087_()
                .m_91258_(TextureAtlas.f_118259_)
                .apply(loc);
    }
    /**
     * Retrieves the current {@link TextureAtlasSprite} for the given mod ID and sprite path.
     * The default atlas to get sprite.
     *
     * @param modId   The mod ID that identifies the namespace for the texture.
     * @param sprite  The sprite path relative to the textures directory.
     * @return The corresponding block {@link TextureAtlasSprite}.
     */
    public static @NotNull TextureAtlasSprite getSprite(String modId, String sprite) {
        return getSprite(new ResourceLocation(modId, sprite));
    }
    /**
     * No instantiation
     */
    private RenderUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
