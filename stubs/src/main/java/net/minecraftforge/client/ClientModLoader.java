// Stand-in for Forge's ClientModLoader: the client's part of loading, after client setup: shaders, then creative tab contents.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class ClientModLoader {
	private ClientModLoader() {}

	public static void finish(List<IEventBus> modBuses) {
		List<Map.Entry<ShaderInstance, Consumer<ShaderInstance>>> shaders = new ArrayList<>();
		RegisterShadersEvent event = new RegisterShadersEvent(Minecraft.m_91087_().getResourceManager(), shaders);
		modBuses.forEach(bus -> bus.post(event));
		shaders.forEach(shader -> shader.getValue().accept(shader.getKey()));
		CreativeModeTabs.allTabs().forEach(tab -> tab.buildContents(modBuses));
	}
}
