/*
 * Writes three lines of player variables onto the client HUD. Each line is taken from
 * PLAYER_VARIABLES_CAPABILITY and shown only when HUDConditionProcedure.execute returns true for
 * the local player. The handler runs on RenderGameOverlayEvent.Pre and only acts for the ALL
 * element type.
 */
package net.lanvato.client.gui;

import net.lanvato.network.MikaKatanaModModVariables;
import net.lanvato.procedures.HUDConditionProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class M2OverlayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Acting only on ALL skips the Pre events fired for other element types.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			// Integer division truncates. A width of 427 gives posX 213, so the text starts at x
			// 2. A height of 240 gives posY 120, which puts the Haki line at y 210 and the other
			// two at 220 and 228.
			int posX = w / 2;
			int posY = h / 2;
			Level _world = null;
			double _x = 0;
			double _y = 0;
			double _z = 0;
			Player entity = Minecraft.m_91087_().f_91074_;
			// With no player, _world stays null and the coordinates stay 0.
			if (entity != null) {
				_world = entity.f_19853_;
				_x = entity.m_20185_();
				_y = entity.m_20186_();
				_z = entity.m_20189_();
			}
			Level world = _world;
			double x = _x;
			double y = _y;
			double z = _z;
			if (HUDConditionProcedure.execute(entity)) {
				// When the capability is absent, orElse supplies a fresh PlayerVariables, so the
				// default field value is printed instead.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						""
								+ ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).M2Enabled),
						posX - 211, posY + 100, -16724737);
			}
			if (HUDConditionProcedure.execute(entity)) {
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						""
								+ ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).m2_moveset),
						posX - 211, posY + 108, -16711885);
			}
			if (HUDConditionProcedure.execute(entity)) {
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						"Haki:"
								+ ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).hakioverlay),
						posX - 211, posY + 90, -65332);
			}
		}
	}
}
