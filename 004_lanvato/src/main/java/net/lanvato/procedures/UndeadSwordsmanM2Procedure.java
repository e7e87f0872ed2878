/*
 * Picks one of four colour-training menus to open when a player right-clicks an
 * UndeadSwordsmanEntity. The subscribed handler narrows the interaction event to a single hand,
 * then passes the target and the player to execute, which other code can also call without an
 * event. execute walks a ladder of checks on the server player's progress keys, from the highest
 * stage down, and opens the first menu whose condition holds. Each menu is opened through Forge's
 * NetworkHooks, with the click position written into its extra data.
 */
package net.lanvato.procedures;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.lanvato.entity.UndeadSwordsmanEntity;
import net.lanvato.world.inventory.ColourTrainingGUI2Menu;
import net.lanvato.world.inventory.ColourTrainingGUI3Menu;
import net.lanvato.world.inventory.ColourTrainingGUI4Menu;
import net.lanvato.world.inventory.ColourTrainingGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber
public class UndeadSwordsmanM2Procedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// The entity-interact event is posted once per hand. Returning unless the event's hand
		// matches the one the player reports stops the rest from running for both hands on one
		// click.
		if (event.getHand() != event.getPlayer().m_7655_())
			return;
		// The coordinates come from the event's block position, so they are whole numbers. The
		// clicked entity becomes entity and the player becomes sourceentity.
		execute(event, event.getWorld(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getTarget(), event.getPlayer());
	}

	/**
	 * Entry point for callers that have no event; it forwards null in its place.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Any other entity type is ignored.
		if (entity instanceof UndeadSwordsmanEntity) {
			// Top rung: any one of four keys opens GUI4, whatever lower keys the player holds. The
			// keys are two flow stages, an arming level and a willpower level. Every test here is
			// false for anything but a ServerPlayer in a ServerLevel.
			if ((sourceentity instanceof ServerPlayer _plrCldCheck1 && _plrCldCheck1.f_19853_ instanceof ServerLevel
					&& _plrCldCheck1.m_8960_().m_135996_(
							_plrCldCheck1.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_5"))).m_8193_())
					|| (sourceentity instanceof ServerPlayer _plrCldCheck2 && _plrCldCheck2.f_19853_ instanceof ServerLevel
							&& _plrCldCheck2.m_8960_()
									.m_135996_(
											_plrCldCheck2.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_6")))
									.m_8193_())
					|| (sourceentity instanceof ServerPlayer _plrCldCheck3 && _plrCldCheck3.f_19853_ instanceof ServerLevel
							&& _plrCldCheck3.m_8960_()
									.m_135996_(
											_plrCldCheck3.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4")))
									.m_8193_())
					|| (sourceentity instanceof ServerPlayer _plrCldCheck4 && _plrCldCheck4.f_19853_ instanceof ServerLevel
							&& _plrCldCheck4.m_8960_()
									.m_135996_(
											_plrCldCheck4.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
									.m_8193_())) {
				if (sourceentity instanceof ServerPlayer _ent) {
					BlockPos _bpos = new BlockPos(x, y, z);
					// Passing the position to openGui sends it to the client. The menu built here
					// on the server reads the same position from its own buffer, so both sides get
					// the same value.
					NetworkHooks.openGui(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return new TextComponent("ColourTrainingGUI4");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// A new Netty buffer holding only the block position serves as the
							// menu's extra data.
							return new ColourTrainingGUI4Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				// GUI3 needs flow_training_3 without flow_training_4. A player with keys 3 and 4
				// but no top key drops to the lower rungs; for example, someone holding keys 1 to
				// 4 gets no menu at all.
				if ((sourceentity instanceof ServerPlayer _plrCldCheck6 && _plrCldCheck6.f_19853_ instanceof ServerLevel
						&& _plrCldCheck6.m_8960_()
								.m_135996_(_plrCldCheck6.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_3")))
								.m_8193_())
						&& !(sourceentity instanceof ServerPlayer _plrCldCheck7 && _plrCldCheck7.f_19853_ instanceof ServerLevel && _plrCldCheck7.m_8960_()
								.m_135996_(
										_plrCldCheck7.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_4")))
								.m_8193_())) {
					if (sourceentity instanceof ServerPlayer _ent) {
						BlockPos _bpos = new BlockPos(x, y, z);
						NetworkHooks.openGui(_ent, new MenuProvider() {
							@Override
							public Component m_5446_() {
								return new TextComponent("ColourTrainingGUI3");
							}

							@Override
							public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
								return new ColourTrainingGUI3Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
							}
						}, _bpos);
					}
				} else {
					// GUI2 needs flow_training_1 without flow_training_2. A player holding only
					// keys 1 and 2 fails here and also fails the last rung, so no menu opens.
					if ((sourceentity instanceof ServerPlayer _plrCldCheck9 && _plrCldCheck9.f_19853_ instanceof ServerLevel
							&& _plrCldCheck9.m_8960_()
									.m_135996_(
											_plrCldCheck9.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_1")))
									.m_8193_())
							&& !(sourceentity instanceof ServerPlayer _plrCldCheck10 && _plrCldCheck10.f_19853_ instanceof ServerLevel
									&& _plrCldCheck10.m_8960_()
											.m_135996_(_plrCldCheck10.f_8924_.m_129889_()
													.m_136041_(new ResourceLocation("mika_katana_mod:flow_training_2")))
											.m_8193_())) {
						if (sourceentity instanceof ServerPlayer _ent) {
							BlockPos _bpos = new BlockPos(x, y, z);
							NetworkHooks.openGui(_ent, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return new TextComponent("ColourTrainingGUI2");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new ColourTrainingGUI2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
								}
							}, _bpos);
						}
					} else {
						// The last rung opens GUI1 only when flow_training_1 is absent. For a
						// non-server player the negated test is true, but the ServerPlayer check
						// inside still stops the menu from opening.
						if (!(sourceentity instanceof ServerPlayer _plrCldCheck12 && _plrCldCheck12.f_19853_ instanceof ServerLevel && _plrCldCheck12.m_8960_()
								.m_135996_(
										_plrCldCheck12.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_1")))
								.m_8193_())) {
							if (sourceentity instanceof ServerPlayer _ent) {
								BlockPos _bpos = new BlockPos(x, y, z);
								NetworkHooks.openGui(_ent, new MenuProvider() {
									@Override
									public Component m_5446_() {
										return new TextComponent("ColourTrainingGUI");
									}

									@Override
									public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
										return new ColourTrainingGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
									}
								}, _bpos);
							}
						}
					}
				}
			}
		}
	}
}
