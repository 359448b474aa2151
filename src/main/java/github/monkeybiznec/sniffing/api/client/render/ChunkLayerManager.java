package github.monkeybiznec.sniffing.api.client.render;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.ChunkBufferBuilderPack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;

/**
 * Renders registered {@link RenderType} layers in the level.
 * <p>
 * Each registered layer gets its own buffer source, built from a fresh
 * {@link ChunkBufferBuilderPack} (a builder sized by the type where the pack has none for it).
 * All sources are drawn during {@link Events#onRenderLevelStage}
 * (at {@link RenderLevelStageEvent.Stage#AFTER_CUTOUT_BLOCKS}).
 */
@OnlyIn(Dist.CLIENT)
public final class ChunkLayerManager {
    /**
     * Insertion order is kept, so renderAll draws the layers in registration order.
     */
    private static final Map<RenderType, MultiBufferSource.BufferSource> SOURCES = new LinkedHashMap<>();
    /**
     * Mirrors the keys of SOURCES; register keeps the two in step.
     */
    private static final List<RenderType> REGISTERED_LAYERS = new ArrayList<>();
    /**
     * Adds {@link RenderType} to source map and draw queue.
     *
     * @param type RenderType to register
     */
    public static void register(@NotNull RenderType type) {
        // A repeated type is ignored, so its first source stays in place.
        if (!REGISTERED_LAYERS.contains(type)) {
            REGISTERED_LAYERS.add(type);

            // A new pack is made for each type, and only its builder for this type is taken.
            ChunkBufferBuilderPack pack = new ChunkBufferBuilderPack();
            BufferBuilder builder = pack.m_108839_(type);
            // The pack may have no builder for this type, so one sized by the type is made
            // instead.
            if (builder == null) builder = new BufferBuilder(type.m_110507_());
            // The map ties this type to its own builder; the second argument is a separate new
            // builder.
            MultiBufferSource.BufferSource source = MultiBufferSource.m_109900_(
                    ImmutableMap.of(type, builder),
                    new BufferBuilder(type.m_110507_())
            );

            SOURCES.put(type, source);
        }
    }
    /**
     * @return List of currently registered layers
     */
    public static @NotNull List<RenderType> getRegisteredLayers() {
        // This is the backing list, not a copy. Adding to it creates no source, so renderAll would
        // not draw that type.
        return REGISTERED_LAYERS;
    }
    /**
     * Renders all layers in registration order.
     * Each layer's {@link RenderType} flushes
     * corresponding to its {@link BufferBuilder}.
     *
     * @param pose Current level pose matrices
     * @param camPos Current camera position
     * @param projectionMatrix Level's projection matrix
     */
    public static void renderAll(@NotNull PoseStack pose, @NotNull Vec3 camPos, @NotNull Matrix4f projectionMatrix) {
        // Throws if called off the render thread.
        RenderSystem.assertOnRenderThread();

        GLDebugUtils.guiDebugMarker("ChunkRenderLayerRegistry", () -> {
            SOURCES.forEach((type, source) -> {
                // For each layer, the level renderer call comes before the source call.
                RenderUtil.LEVEL_RENDERER.m_172993_(type, pose, camPos.f_82479_, camPos.f_82480_, camPos.f_82481_, projectionMatrix);
                source.m_109912_(type);
            });
            // Errors are checked once after all layers, so an error cannot be tied to one layer.
            // If this throws, the debug group is still popped.
            GLDebugUtils.checkGLError("ChunkRenderLayerRegistry renderAll");
        });
    }
    /**
     * No instantiation
     */
    private ChunkLayerManager() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
    /**
     * Hooks the level render stage event to draw the registered layers.
     */
    @Mod.EventBusSubscriber(modid = "sniffing", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    private static final class Events {
        @SubscribeEvent
        public static void onRenderLevelStage(final @NotNull RenderLevelStageEvent event) {
            // The event fires once per stage, so without this check the layers would be drawn
            // several times a frame.
            if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS) {
               ChunkLayerManager.renderAll(event.getPoseStack(), event.getCamera().m_90583_(), event.getProjectionMatrix());
            }
        }
        /**
         * No instantiation
         */
        private Events() {
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }
    }
}
