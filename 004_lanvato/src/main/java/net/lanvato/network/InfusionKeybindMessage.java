/*
 * Turns a key press into a server-side call of the infusion procedure. The message holds a type
 * and a press length in milliseconds as two ints, and handler queues pressAction with the sender.
 * pressAction reads the player's level and position and passes them on only when type is 0.
 */
package net.lanvato.network;

import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.procedures.InfusionKeybindOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// Infusion key (V): runs InfusionKeybindOnKeyPressedProcedure for the player who pressed it.
// Sent by the key listener to the server, where it runs on the server thread; the client runs pressAction too.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InfusionKeybindMessage {
	/**
	 * type selects the action and pressedms is the press length; both are written as ints, type
	 * first.
	 */
	int type, pressedms;

	public InfusionKeybindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public InfusionKeybindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(InfusionKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(InfusionKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		// Level and position come from the player when the queued work runs, not from the message.
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Other type values reach no procedure.
		if (type == 0) {
			InfusionKeybindOnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Registers the message on common setup so the channel can encode and decode it.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(InfusionKeybindMessage.class, InfusionKeybindMessage::buffer, InfusionKeybindMessage::new, InfusionKeybindMessage::handler);
	}
}
