// Stand-in for Forge's ModContainer: a loaded mod, its info, its mod bus and its instance.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.forgespi.language.IModInfo;

/**
 * A concrete class here; Forge's ModContainer is abstract.
 */
public class ModContainer {
	private final IModInfo info;
	private final IEventBus bus = new EventBus();
	private Object instance;

	public ModContainer(IModInfo info) {
		this.info = info;
	}

	public String getModId() {
		return info.getModId();
	}

	public IModInfo getModInfo() {
		return info;
	}

	public IEventBus getEventBus() {
		return bus;
	}

	public void constructMod(String modClass) throws ReflectiveOperationException {
		instance = Class.forName(modClass).getConstructor().newInstance();
	}

	public Object getMod() {
		return instance;
	}
}
