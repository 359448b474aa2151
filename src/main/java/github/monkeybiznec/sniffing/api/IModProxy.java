package github.monkeybiznec.sniffing.api;

import java.io.Serializable;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * <b>The Common Public Proxy</b><br>
 * Base type for the mod's side-specific proxies.
 * <p>
 * A few methods defined in this class can only be run on the client side (e.g., rendering).
 */
public interface IModProxy {
	// Initialization
	/**
	 * Initializes the common (server) part of the mod.
	 */
	void commonInit();

	/**
	 * Initializes the client only part of the mod.
	 */
	void clientInit();

	// Utilities
	/**
	 * Returns a new instance of the mod proxy used for the current side the game is running on.
	 * <p>
	 * You need to pass the supplier methods for the client proxy and the server proxy.
	 *
	 * @param clientProxy the client proxy to use
	 * @param serverProxy the server proxy to use
	 * @param <T>         the type of the mod proxy, the object returned by the supplier methods marked as serializable.
	 * @return a new instance of the mod proxy used for the current side the game is running on.
	 */
	@SuppressWarnings("unchecked")
	static <T extends IModProxy> @NotNull T create(@NotNull Supplier<T> clientProxy, @NotNull Supplier<T> serverProxy) {
		// The intersection casts make each lambda Serializable, as safeRunForDist requires. Only
		// the supplier for the running side is called, so client classes stay unloaded on a
		// server. The cast back to T is unchecked.
		return (T) DistExecutor.safeRunForDist(() -> (DistExecutor.SafeSupplier<T> & Serializable) clientProxy::get,
				() -> (DistExecutor.SafeSupplier<T> & Serializable) serverProxy::get);
	}

	// Client-only APIs
	@OnlyIn(Dist.CLIENT)
	default <T extends Entity> void addRenderer(@NotNull RegistryObject<EntityType<T>> type, EntityRendererProvider<T> renderer) {
		// get() requires the entity type to be registered already, so call this only after
		// registration.
		EntityRenderers.m_174036_(type.get(), renderer);
	}

	/**
	 * Stripped from dedicated-server builds, like addRenderer; calling it on a server fails.
	 */
	@OnlyIn(Dist.CLIENT)
	default void addBlockRender(@NotNull RegistryObject<Block> block, @NotNull RenderType type) {
		ItemBlockRenderTypes.setRenderLayer(block.get(), type);
	}
}
