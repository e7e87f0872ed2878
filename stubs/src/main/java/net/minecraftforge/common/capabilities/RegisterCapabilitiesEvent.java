// Stand-in for Forge's RegisterCapabilitiesEvent: fired on each mod bus while mods load, to register capability types.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.INSTANCE.get(type.getName().replace('$', '.')).register();
	}
}
