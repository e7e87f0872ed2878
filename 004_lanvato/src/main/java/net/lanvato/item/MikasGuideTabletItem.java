/*
 * Using this item opens a menu instead of acting on the world. The default use result is taken
 * from super first; then, only for a ServerPlayer, NetworkHooks.openGui opens a screen from an
 * anonymous MenuProvider whose fixed title is ArmingTablet and whose factory builds an
 * ArmingTabletMenu. One block position, built from the player's coordinates, goes both to openGui
 * and, encoded in a fresh buffer, to the menu.
 */
package net.lanvato.item;

import io.netty.buffer.Unpooled;

import net.lanvato.init.MikaKatanaModModTabs;
import net.lanvato.world.inventory.ArmingTabletMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

// Mika's Guide Tablet: using it opens the guide's first page (Arming, ArmingTabletMenu) on the server;
// the pages' NEXT/BACK buttons lead through the rest.
public class MikasGuideTabletItem extends Item {
	public MikasGuideTabletItem() {
		super(new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD).m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos floors the doubles, so a player at x = -0.5 gives block x = -1.
			BlockPos _bpos = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			NetworkHooks.openGui(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("ArmingTablet");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new ArmingTabletMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		// The super result goes back unchanged; opening the screen does not alter it.
		return ar;
	}
}
