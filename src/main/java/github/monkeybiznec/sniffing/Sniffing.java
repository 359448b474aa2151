/*
 * Forge entry point for the mod. The constructor first runs the `BaseMod` constructor, which sets
 * up the bus and the server proxy. It then attaches the block, item and loot-modifier deferred
 * registers to that bus. Common setup later adds the potted plant.
 */
package github.monkeybiznec.sniffing;

import github.monkeybiznec.sniffing.api.BaseMod;
import github.monkeybiznec.sniffing.api.IModProxy;
import github.monkeybiznec.sniffing.api.io.ModResources;
import github.monkeybiznec.sniffing.client.SClientProxy;
import github.monkeybiznec.sniffing.core.init.SBlocks;
import github.monkeybiznec.sniffing.core.init.SGlobalLootModifiers;
import github.monkeybiznec.sniffing.core.init.SItems;
import github.monkeybiznec.sniffing.server.SServerProxy;

import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

/**
 * The mod's main class.
 */
@Mod(Sniffing.ID)
public class Sniffing extends BaseMod<IModProxy> {
	public static final String ID = "sniffing";
	public static final ModResources RESOURCE = new ModResources(ID);

	public Sniffing() {
		super(SServerProxy::new);

		// `bus` is non-null here because `super(...)` has already assigned it and called
		// `commonInit` on the server proxy.
		SBlocks.BLOCKS.register(bus);
		SItems.ITEMS.register(bus);

		SGlobalLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(bus);
	}

	/**
	 * `BaseMod` calls this only from enqueued client-setup work, so `SClientProxy` is built only
	 * on the client.
	 */
	@Override
	@NotNull protected IModProxy createClientProxy() {
		return new SClientProxy();
	}

	/**
	 * Runs as enqueued work on `FMLCommonSetupEvent`, after the deferred registers above were
	 * attached.
	 */
	@Override protected void commonSetupTasks() {
		addToFlowerPot(SBlocks.BULBSTICK, SBlocks.POTTED_BULBSTICK);
	}
}
