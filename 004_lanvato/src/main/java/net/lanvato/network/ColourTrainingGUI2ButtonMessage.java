/*
 * Handles one button on a four-int message. On the queued work, a ServerPlayer whose inventory
 * passes m_36063_ for a fresh Netherite Katana stack loses one such item, then has every criterion
 * of two advancements awarded in turn; any other ServerPlayer gets a fixed message. The screen is
 * closed with m_6915_ afterward in both outcomes, and only button 0 does any of this.
 */
package net.lanvato.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.world.inventory.ColourTrainingGUI2Menu;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// Undead Swordsman's training, screen 2: button 0 "Give Netherite Katana".
// The player hands over one Netherite Katana from the inventory; that completes this step, granting
// flow_training_2 and flow_training_3 (for which UndeadSwordsmanM2Procedure opens screen 3). Without a Netherite Katana: "Netherite Katana required".
// The screen closes either way.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColourTrainingGUI2ButtonMessage {
	/**
	 * The wire order buttonID, x, y, z is shared by buffer and the buffer constructor and must
	 * match in both.
	 */
	private final int buttonID, x, y, z;

	public ColourTrainingGUI2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ColourTrainingGUI2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ColourTrainingGUI2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ColourTrainingGUI2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action runs later through enqueueWork with the sender as player; setPacketHandled
		// below does not wait for it.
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
		HashMap guistate = ColourTrainingGUI2Menu.guistate;
		if (buttonID == 0) {
			// Both tests must hold; a player that is not a ServerPlayer also fails the else
			// branch, so it gets neither removal nor message.
			if (entity instanceof ServerPlayer _plr && _plr.m_150109_().m_36063_(new ItemStack(MikaKatanaModModItems.NETHERITE_KATANA.get()))) {
				ItemStack _stktoremove = new ItemStack(MikaKatanaModModItems.NETHERITE_KATANA.get());
				// The predicate compares only m_41720_() of each stack, so any stack of that item
				// counts, and the 1 caps removal at one item: a player holding two katanas keeps
				// one.
				_plr.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _plr.f_36095_.m_39730_());
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_2"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// When m_8193_() is false, each criterion from m_8219_() is passed to
					// m_135988_; when it is true, nothing is awarded again.
					if (!_ap.m_8193_())
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
				}
				if (entity instanceof ServerPlayer _player) {
					// Same steps for flow_training_3, always run after flow_training_2 within one
					// press.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_3"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_())
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
				}
			} else if (entity instanceof ServerPlayer _plr) {
				_plr.m_5661_(new TextComponent("Netherite Katana required"), true);
			}
			// This call sits outside both branches, so it runs after a hand-over and after a
			// refusal alike, and also for a player that is not a ServerPlayer; other button ids
			// leave the screen open.
			entity.m_6915_();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered on FMLCommonSetupEvent, passing buffer, the buffer constructor and handler to
		// addNetworkMessage in that order.
		MikaKatanaModMod.addNetworkMessage(ColourTrainingGUI2ButtonMessage.class, ColourTrainingGUI2ButtonMessage::buffer, ColourTrainingGUI2ButtonMessage::new, ColourTrainingGUI2ButtonMessage::handler);
	}
}
