// Stand-in for Forge's NetworkHooks: the packet that spawns a modded entity on the client.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
	public static Packet<?> getEntitySpawningPacket(Entity entity) {
		return new SpawnEntityPacket(entity);
	}

	/** Forge's spawn message for one entity, as a vanilla packet. */
	private record SpawnEntityPacket(Entity entity) implements Packet<Object> {
	}
}
