// Stand-in for Forge's PacketDistributor: picks the players' clients a message from the server goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	/** The one player the supplier gives. */
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get()));

	private final Function<Supplier<T>, List<ServerPlayer>> players;

	private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> players) {
		this.players = players;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> players.apply(input));
	}

	public static class PacketTarget {
		private final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) {
			this.players = players;
		}

		public List<ServerPlayer> players() {
			return players.get();
		}
	}
}
