/*
 * Handles the first training screen's only button on the server. The four ints (button, x, y, z)
 * go out through buffer and come back through the buffer constructor in the same order. handler
 * defers handleButtonAction to the server work queue and marks the packet handled. Button 0 grants
 * flow_training_1 and then closes the screen; other ids are ignored.
 */
package net.lanvato.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.world.inventory.ColourTrainingGUIMenu;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// Undead Swordsman's training, screen 1 "Do you wish to start the training?": button 0 "Continue".
// "Continue" starts the training by granting flow_training_1 (for which UndeadSwordsmanM2Procedure opens screen 2),
// then closes the screen.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColourTrainingGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Field order here must match buffer below.
	 */
	public ColourTrainingGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ColourTrainingGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ColourTrainingGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The queued work runs later on the main thread. The sender is looked up there, and a null
	 * sender makes handleButtonAction return.
	 */
	public static void handler(ColourTrainingGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		HashMap guistate = ColourTrainingGUIMenu.guistate;
		// Pressing Continue when flow_training_1 is already complete still closes the screen,
		// because only the grant is guarded.
		if (buttonID == 0) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_1"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// Each criterion the incomplete progress lists is granted, so one press completes
				// the advancement.
				if (!_ap.m_8193_())
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
			}
			// Called for any player, server or not, after the grant step.
			entity.m_6915_();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(ColourTrainingGUIButtonMessage.class, ColourTrainingGUIButtonMessage::buffer, ColourTrainingGUIButtonMessage::new, ColourTrainingGUIButtonMessage::handler);
	}
}
