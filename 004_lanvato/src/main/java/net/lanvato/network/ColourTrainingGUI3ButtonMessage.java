/*
 * Carries a button press from training screen 3 to the server and acts on it there. A message
 * holds a button id and a block position as four ints: buffer writes them and the buffer
 * constructor reads them back in the same order. handler queues handleButtonAction as server work
 * and marks the packet handled. Only button 0 does anything. The procedure runs first, and
 * flow_training_5 is granted afterwards only if flow_training_4 is then complete, so the order of
 * these two steps matters.
 */
package net.lanvato.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.procedures.ColourTraining3ButtonProcedure;
import net.lanvato.world.inventory.ColourTrainingGUI3Menu;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// Undead Swordsman's training, screen 3 "You must give up 80 levels of xp": button 0 "Give up" runs
// ColourTraining3ButtonProcedure (takes the experience, grants flow_training_4, closes the screen).
// Once flow_training_4 is held, flow_training_5 is granted too; UndeadSwordsmanM2Procedure opens the last
// screen (4) for flow_training_5/6, arming_level_4 or willpower_level_2.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColourTrainingGUI3ButtonMessage {
	/**
	 * Button index and the block position the screen was opened at, sent in this order.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them; changing one side without the other
	 * shifts every field.
	 */
	public ColourTrainingGUI3ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ColourTrainingGUI3ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ColourTrainingGUI3ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The sender is looked up inside the queued task, and setPacketHandled runs at once, before
	 * that task executes.
	 */
	public static void handler(ColourTrainingGUI3ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

	/**
	 * A null entity, as when the packet has no sender, ends the method with no effect.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		HashMap guistate = ColourTrainingGUI3Menu.guistate;
		if (buttonID == 0) {
			// Runs before the check below, so if it grants flow_training_4, flow_training_5
			// follows in the same press.
			ColourTraining3ButtonProcedure.execute(entity);
			// Needs a server player in a server level whose flow_training_4 progress reports
			// complete; otherwise nothing more happens.
			if ((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
					&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_4"))).m_8193_())) {
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_5"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// Complete progress is left alone; otherwise each criterion the progress lists
					// is granted in turn, which completes flow_training_5.
					if (!_ap.m_8193_())
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
	}

	/**
	 * Registers the codec and handler with the mod's channel during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(ColourTrainingGUI3ButtonMessage.class, ColourTrainingGUI3ButtonMessage::buffer, ColourTrainingGUI3ButtonMessage::new, ColourTrainingGUI3ButtonMessage::handler);
	}
}
