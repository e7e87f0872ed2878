/*
 * Handles a training button that needs f_36078_ of at least 80 on a Player. On success it calls
 * m_6756_(-16175) and passes every criterion of mika_katana_mod:flow_training_4 to m_135988_,
 * unless the progress flag is already set, and then calls m_6915_. Otherwise it calls m_6915_ and
 * shows an XP message.
 */
package net.lanvato.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ColourTraining3ButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The check is inclusive at 80. A non-Player reads as 0 and falls into the else branch,
		// where every Player check fails, so nothing happens for it.
		if ((entity instanceof Player _plr ? _plr.f_36078_ : 0) >= 80) {
			if (entity instanceof Player _player)
				_player.m_6756_(-16175);
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:flow_training_4"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// The m_8193_ check skips the loop when the progress flag is already set.
				// Otherwise each name from m_8219_ is passed to m_135988_.
				if (!_ap.m_8193_())
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
			}
			// m_6915_ is called on both branches, after the advancement step here.
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			if (entity instanceof Player _player)
				_player.m_6915_();
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("80 levels of XP is required"), (true));
		}
	}
}
