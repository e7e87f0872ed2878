/*
 * Acts on the last training screen's buttons on the server. The message is the same four-int
 * layout used by the other button messages: buffer writes it, the buffer constructor reads it, and
 * handler queues handleButtonAction and marks the packet handled. Ids 0 to 4 share one branch,
 * which differs only in the colour name shown. Id 5 opens another menu at the same block position,
 * and any other id does nothing.
 */
package net.lanvato.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.world.inventory.ColourTrainingGUI4Menu;
import net.lanvato.world.inventory.WhiteHandleTradeMenu;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

// Undead Swordsman's training, screen 4: buttons 0-4 beside RED, BLUE, YELLOW, GREEN, PURPLE; button 5 "TRADE".
// The colour buttons are the player's choice of colour and all finish the training alike: flow_training_6
// is granted, and arming_level_4 ("Undead Swordsman's Training", REQUIRES LEVEL 3 on the Arming page) if arming_level_3
// is held (otherwise "Arming Level 3 required"); the chosen colour is shown and the screen closes.
// "TRADE" opens the White Handle trade (WhiteHandleTradeMenu) on the server.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColourTrainingGUI4ButtonMessage {
	/**
	 * Button index plus the block position, which button 5 reuses to open the trade menu.
	 */
	private final int buttonID, x, y, z;

	public ColourTrainingGUI4ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ColourTrainingGUI4ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ColourTrainingGUI4ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ColourTrainingGUI4ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		HashMap guistate = ColourTrainingGUI4Menu.guistate;
		// Ids 0 to 4 index _colours directly, so this range check also keeps _colours[buttonID] in
		// bounds. Adding a colour means changing both the array and this bound, without taking id
		// 5.
		if (buttonID >= 0 && buttonID <= 4) {
			String[] _colours = {"RED", "BLUE", "YELLOW", "GREEN", "PURPLE"};
			if (entity instanceof ServerPlayer _player) {
				// flow_training_6 is granted before the arming check and does not depend on it, so
				// a player without arming_level_3 still completes it.
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_6"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_())
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
			}
			// A player who is not a ServerPlayer, or not in a server level, falls into the else
			// branch.
			if ((entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
					&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_())) {
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// Only incomplete progress is touched; each criterion it lists is granted in
					// turn.
					if (!_ap.m_8193_())
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
				}
				// Example: button 2 with arming_level_3 held produces the text "Training complete:
				// YELLOW".
				if (!entity.f_19853_.m_5776_())
					entity.m_5661_(new TextComponent("Training complete: " + _colours[buttonID]), true);
			} else {
				if (!entity.f_19853_.m_5776_())
					entity.m_5661_(new TextComponent("Arming Level 3 required"), true);
			}
			// Runs for all five colour ids after the grants, whether or not arming_level_3 was
			// held.
			entity.m_6915_();
		}
		// This is a separate if rather than else-if; ids 0 to 4 and 5 do not overlap, so at most
		// one branch runs.
		if (buttonID == 5) {
			if (entity instanceof ServerPlayer _ent) {
				// The menu is anchored at the position the client sent.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						// Title of the opened menu.
						return new TextComponent("WhiteHandleTrade");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The server-side menu receives a fresh buffer holding the same block
						// position that openGui sends to the client as extra data.
						return new WhiteHandleTradeMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}

	/**
	 * Registered on common setup, like the other messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(ColourTrainingGUI4ButtonMessage.class, ColourTrainingGUI4ButtonMessage::buffer, ColourTrainingGUI4ButtonMessage::new, ColourTrainingGUI4ButtonMessage::handler);
	}
}
