/*
 * Sends the M2 enable key press to the server and runs the toggle procedure there for the sender.
 * Two ints, type then pressedms, are written by buffer and read back by the buffer constructor.
 * handler queues pressAction and marks the packet handled. Only type 0 reaches the procedure,
 * which is given just the player.
 */
package net.lanvato.network;

import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.procedures.M2EnableKeybindOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// M2 enable key (Num Lock): turns the player's M2 abilities on or off through M2EnableKeybindOnKeyPressedProcedure.
// Sent by the key listener to the server, where it runs on the server thread; the client runs pressAction too.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class M2EnableKeybindMessage {
	/**
	 * Press type and press length in ms; type comes first on the wire.
	 */
	int type, pressedms;

	public M2EnableKeybindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public M2EnableKeybindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(M2EnableKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(M2EnableKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The sender is looked up inside the queued task; with no sender, pressAction returns
			// at once.
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		// Other type values pass through with no effect.
		if (type == 0) {
			M2EnableKeybindOnKeyPressedProcedure.execute(entity);
		}
	}

	/**
	 * Common-setup registration with the mod's channel.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(M2EnableKeybindMessage.class, M2EnableKeybindMessage::buffer, M2EnableKeybindMessage::new, M2EnableKeybindMessage::handler);
	}
}
