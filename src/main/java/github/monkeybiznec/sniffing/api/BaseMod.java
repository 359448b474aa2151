package github.monkeybiznec.sniffing.api;

import java.util.function.Supplier;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * <b>Base Mod Class</b><br>
 * This class supplies bus event handlers and event registrations for the mod.
 *
 * @param <P> the common proxy for the mod. See {@link IModProxy} for more information.
 */
public abstract class BaseMod<P extends IModProxy> {
	/**
	 * The mod event bus, fetched in the constructor before any listener is added; subclasses can
	 * use it once super returns.
	 */
	protected final IEventBus bus;
	protected final P serverProxy;

	public BaseMod(@NotNull Supplier<P> serverSupplier) {
		// Only valid while this mod is being constructed by the Java mod loader, so BaseMod must
		// be built from the mod constructor.
		bus = FMLJavaModLoadingContext.get().getModEventBus();

		bus.addListener(this::onCommonSetup);
		bus.addListener(this::onClientSetup);

		// enqueueWork defers the task to the main thread, so the helpers below change the shared
		// vanilla tables one at a time.
		bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(this::commonSetupTasks));

		// FMLClientSetupEvent only fires on the physical client, so the client proxy is never
		// created on a dedicated server.
		bus.addListener((FMLClientSetupEvent e) -> e.enqueueWork(() -> createClientProxy().clientInit()));

		// Built on both sides despite its name, and commonInit runs during construction, before
		// any setup event.
		serverProxy = serverSupplier.get();
		serverProxy.commonInit();

		// Lets @SubscribeEvent instance methods on this object or a subclass receive game-bus
		// events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Creates the client proxy for the mod.
	 * <p>
	 * Server proxies do not have a method like this; they are passed to the constructor instead.
	 *
	 * @return A new generic instance of the client proxy.
	 */
	@NotNull protected abstract P createClientProxy();

	// Events
	protected void onCommonSetup(@NotNull FMLCommonSetupEvent event) {}

	protected void onClientSetup(@NotNull FMLClientSetupEvent event) {}

	// Tasks
	/**
	 * Common setup tasks for the mod, enqueued as work during common setup.
	 */
	protected void commonSetupTasks() {}

	// Utilities
	/**
	 * @param block           the specified block to be flammable.
	 * @param ignitionChance  the chance this block will encourage neighboring fires to grow.
	 * @param burnRate        the chance that fire will destroy this block.
	 */
	protected void makeFlammable(@NotNull Block block, int ignitionChance, int burnRate) {
		((FireBlock) Blocks.f_50083_).m_53444_(block, ignitionChance, burnRate);
	}

	/**
	 * @param item   the specified item to be compostable
	 * @param chance the chance of composting the item
	 */
	protected void addToComposter(@NotNull ItemLike item, float chance) {
		// A later call with the same item replaces the earlier chance.
		ComposterBlock.f_51914_.put(item, chance);
	}

	/**
	 * @param plant  the plant to be used in the potted plant block.
	 * @param potted the potted plant block to apply the plant.
	 */
	protected void addToFlowerPot(@NotNull RegistryObject<? extends Block> plant, @NotNull RegistryObject<? extends Block> potted) {
		((FlowerPotBlock) Blocks.f_50276_).addPlant(plant.getId(), potted);
	}
}
