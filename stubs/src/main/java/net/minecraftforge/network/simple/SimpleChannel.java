// Stand-in for Forge's SimpleChannel: a named channel keeping its message types by index. Both sides run in this
// process: a message is written through its encoder with its index, and the bytes are handed to the other side's
// thread of work, which reads the index, decodes the message with its decoder and runs its handler there.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
	private record MessageType<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
	}

	private final ResourceLocation name;
	private final Map<Integer, MessageType<?>> byIndex = new LinkedHashMap<>();
	private final Map<Class<?>, MessageType<?>> byClass = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Message index " + index + " already used on channel " + name);
		MessageType<M> type = new MessageType<>(index, messageType, encoder, decoder, messageConsumer);
		byIndex.put(index, type);
		byClass.put(messageType, type);
	}

	/** From the client's player to the server, where the sender is that player's server copy. */
	public <MSG> void sendToServer(MSG message) {
		Minecraft client = Minecraft.m_91087_();
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (client == null || client.f_91074_ == null || server == null)
			throw new IllegalStateException("Not connected to a server: cannot send " + message + " on " + name);
		ByteBuf bytes = encode(message);
		UUID player = client.f_91074_.m_20148_();
		server.execute(() -> deliver(bytes, NetworkDirection.PLAY_TO_SERVER, server.m_6846_().m_11259_(player)));
	}

	/**
	 * From the server to the clients of the target's players. Only the player this process's client plays has one; the
	 * message reaches it if it still plays that player when the message is handled.
	 */
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		ByteBuf bytes = encode(message);
		Minecraft client = Minecraft.m_91087_();
		if (client == null)
			return;
		for (ServerPlayer player : target.players()) {
			UUID uuid = player.m_20148_();
			client.execute(() -> {
				if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(uuid))
					deliver(bytes.copy(), NetworkDirection.PLAY_TO_CLIENT, null);
			});
		}
	}

	@SuppressWarnings("unchecked")
	private <MSG> ByteBuf encode(MSG message) {
		MessageType<MSG> type = (MessageType<MSG>) byClass.get(message.getClass());
		if (type == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		ByteBuf bytes = Unpooled.buffer();
		FriendlyByteBuf buffer = new FriendlyByteBuf(bytes);
		buffer.writeInt(type.index());
		type.encoder().accept(message, buffer);
		return bytes;
	}

	private void deliver(ByteBuf bytes, NetworkDirection direction, ServerPlayer sender) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(bytes);
		MessageType<?> type = byIndex.get(buffer.readInt());
		handle(type, buffer, new NetworkEvent.Context(direction, sender));
	}

	private static <M> void handle(MessageType<M> type, FriendlyByteBuf buffer, NetworkEvent.Context context) {
		M message = type.decoder().apply(buffer);
		type.consumer().accept(message, () -> context);
	}
}
