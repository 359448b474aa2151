/*
 * Collects client shader definitions in one shared registry and loads them when Forge fires
 * RegisterShadersEvent on the mod bus. Callers add entries through register or registerShader
 * before that event. The nested Events handler then walks the list in insertion order, builds a
 * ShaderInstance for each entry and hands Forge that entry's consumer to receive the loaded
 * instance. registerShader wires that consumer to a ShaderHandle, whose render-state shard reads
 * the handle's current instance lazily. A failed load stops the walk with a crash report that
 * names the shader.
 */
package github.monkeybiznec.sniffing.api.client.render.shader;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public final class Shaders {
    /**
     * The event handler reads this shared registry directly, and the private constructor means no
     * other Shaders object can be made from outside.
     */
    public static Shaders INSTANCE = new Shaders();

    private final List<Entry> entries = new ArrayList<>();

    /**
     * One pending shader: where its JSON lives, the vertex format its ShaderInstance is built
     * with, and the callback that receives the loaded instance.
     */
    private record Entry(
            @NotNull ResourceLocation location,
            @NotNull VertexFormat format,
            @NotNull Consumer<ShaderInstance> onLoaded
    ) {
        public @NotNull ResourceLocation location() { return location; }
        public @NotNull VertexFormat format() { return format; }
        public @NotNull Consumer<ShaderInstance> onLoaded() { return onLoaded; }
    }

    private Shaders() {}

    /**
     * Lets render state be built before shaders exist. The no-argument constructor's supplier
     * reads inst on every call, so it yields null until setInst runs.
     */
    public static class ShaderHandle {
        private ShaderInstance inst;
        private final RenderStateShard.ShaderStateShard shard;

        public ShaderHandle() {
            shard = new RenderStateShard.ShaderStateShard(new Supplier<ShaderInstance>() {
                @Override
                public @NotNull ShaderInstance get() {
                    return inst;
                }
            });
        }

        public ShaderInstance getInst() {
            return inst;
        }

        /**
         * Uses the caller's shard as it is; setInst does not change what that shard supplies.
         */
        public ShaderHandle(RenderStateShard.ShaderStateShard shard) {
            this.shard = shard;
        }

        public void setInst(ShaderInstance inst) {
            this.inst = inst;
        }

        public RenderStateShard.ShaderStateShard getShard() {
            return shard;
        }
    }

    /**
     * Registers setInst as the load callback, so the returned handle is filled in once the event
     * loads this shader.
     */
    public @NotNull ShaderHandle registerShader(@NotNull ResourceLocation location,
                                                 @NotNull VertexFormat format) {
        final ShaderHandle handle = new ShaderHandle();

        entries.add(new Entry(
                location, format, handle::setInst
        ));

        return handle;
    }

    public @NotNull Shaders register(@NotNull ResourceLocation location,
                                     VertexFormat format,
                                     @NotNull Consumer<ShaderInstance> onLoaded) {
        entries.add(new Entry(location, format, onLoaded));
        return this;
    }

    public @NotNull Shaders register(String modId, String path,
                                     @NotNull VertexFormat format,
                                     @NotNull Consumer<ShaderInstance> onLoaded) {
        return register(new ResourceLocation(modId, path), format, onLoaded);
    }

    /**
     * Returns the live list, so changes made through it alter what the event registers.
     */
    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Forge finds this static handler on the client mod bus for the sniffing mod; no instance is
     * needed.
     */
    @Mod.EventBusSubscriber(
            value = Dist.CLIENT,
            modid = "sniffing",
            bus = Mod.EventBusSubscriber.Bus.MOD
    )
    private static final class Events {
        final Shaders shaders;

        private Events(Shaders shaders) {
            this.shaders = shaders;
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }

        @SubscribeEvent
        public static void onRegisterShaders(@NotNull RegisterShadersEvent event) {
            // Shaders load in registration order, and the first IOException ends the loop, so
            // later entries are not registered.
            INSTANCE.entries.forEach(entry -> {
                try {
                    event.registerShader(new ShaderInstance(
                            event.getResourceProvider(),
                            entry.location(),
                            entry.format()
                    ), entry.onLoaded());
                } catch (IOException e) {
                    CrashReport report = CrashReport.m_127521_(e, "Failed to register shader: " + entry.location());

                    CrashReportCategory category = report.m_127514_("Shader Info");

                    category.m_128165_(
                            "Shader Path",
                            entry.location()::toString
                    );

                    category.m_128165_(
                            "Vertex Format",
                            entry.format()::toString
                    );

                    // indexOf compares records by their components, so for two equal entries it
                    // reports the first one's index.
                    category.m_128165_(
                            "Entry Index",
                            () -> String.valueOf(INSTANCE.entries.indexOf(entry))
                    );

                    throw new ReportedException(report);
                }
            });
        }
    }
}
