/*
 * Grants progression advancements when a player attacks certain mod creatures under set
 * conditions. Every living attack event passes its target and the damage source's entity to a
 * private execute. That method runs four independent checks in turn, each tied to one creature
 * type. When a check matches, it looks up an advancement by id and, if the attacking ServerPlayer
 * has not finished it, awards each remaining criterion so it completes at once. No state is kept
 * between calls.
 */
package net.lanvato.procedures;

import java.util.Iterator;

import javax.annotation.Nullable;

import net.lanvato.entity.LivingBedrockEntity;
import net.lanvato.entity.LivingStoneEntity;
import net.lanvato.entity.RoninEntity;
import net.lanvato.entity.StrongestCreature2Entity;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so the static handler below is called for every living attack
 * without manual wiring.
 */
@Mod.EventBusSubscriber
public class AchievementAttackedProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// m_7639_ yields the damage source's entity, which can be null for damage without an
			// attacker; execute returns early in that case.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry for callers without an event; it passes null for the event, which execute never reads.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Bedrock check: the attacker must be a ServerPlayer in a ServerLevel who has completed
		// willpower_level_2 and carries the WILLPOWER effect, and the target must be a
		// LivingBedrockEntity at 400 health or less; a non-living target reads as -1 and so passes
		// the health test.
		if ((sourceentity instanceof ServerPlayer _plrCldCheck1121 && _plrCldCheck1121.f_19853_ instanceof ServerLevel
				&& _plrCldCheck1121.m_8960_()
						.m_135996_(_plrCldCheck1121.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
						.m_8193_())
				&& entity instanceof LivingBedrockEntity
				&& (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21223_() : -1) <= 400
				&& sourceentity instanceof LivingEntity _livEnt3
				&& _livEnt3.m_21023_(MikaKatanaModModMobEffects.WILLPOWER.get())) {
			if (sourceentity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_1"));
				AdvancementProgress _ap = ((ServerPlayer) sourceentity).m_8960_().m_135996_(_adv);
				// Awarding is skipped once the advancement is done; otherwise every criterion
				// still open is granted, so partial progress is completed rather than restarted.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
		// Unlike the first check, no prior advancement is needed here: attacking a
		// StrongestCreature2Entity at 600 or less while holding INFUSION is enough for
		// infusion_level_2.
		if (entity instanceof StrongestCreature2Entity
				&& (entity instanceof LivingEntity _livEnt22 ? _livEnt22.m_21223_() : -1) <= 600
				&& sourceentity instanceof LivingEntity _livEnt23
				&& _livEnt23.m_21023_(MikaKatanaModModMobEffects.INFUSION.get())) {
			if (sourceentity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_2"));
				AdvancementProgress _ap = ((ServerPlayer) sourceentity).m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
		// Any one of four finished advancements qualifies the attacker; for example, a player with
		// only arming_level_3 hitting a LivingStoneEntity at 250 or less gets arming_level_2.
		if (entity instanceof LivingStoneEntity
				&& ((sourceentity instanceof ServerPlayer _plrCldCheck1279 && _plrCldCheck1279.f_19853_ instanceof ServerLevel
						&& _plrCldCheck1279.m_8960_()
								.m_135996_(_plrCldCheck1279.f_8924_.m_129889_()
										.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1")))
								.m_8193_())
						|| (sourceentity instanceof ServerPlayer _plrCldCheck1282
								&& _plrCldCheck1282.f_19853_ instanceof ServerLevel
								&& _plrCldCheck1282.m_8960_()
										.m_135996_(_plrCldCheck1282.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3")))
										.m_8193_())
						|| (sourceentity instanceof ServerPlayer _plrCldCheck1285
								&& _plrCldCheck1285.f_19853_ instanceof ServerLevel
								&& _plrCldCheck1285.m_8960_()
										.m_135996_(_plrCldCheck1285.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4")))
										.m_8193_())
						|| (sourceentity instanceof ServerPlayer _plrCldCheck1288
								&& _plrCldCheck1288.f_19853_ instanceof ServerLevel
								&& _plrCldCheck1288.m_8960_()
										.m_135996_(_plrCldCheck1288.f_8924_.m_129889_()
												.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
										.m_8193_()))
				&& (entity instanceof LivingEntity _livEnt1294 ? _livEnt1294.m_21223_() : -1) <= 250) {
			if (sourceentity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"));
				AdvancementProgress _ap = ((ServerPlayer) sourceentity).m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
		// Here the effect test is on the target, not the attacker: a RoninEntity carrying ARMAMENT
		// grants arming_level_1 to a player attacker, with no health limit.
		if (entity instanceof RoninEntity) {
			if ((entity instanceof LivingEntity _livEnt1351 && _livEnt1351
					.m_21023_(MikaKatanaModModMobEffects.ARMAMENT.get()))) {
				if (sourceentity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_()
							.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1"));
					AdvancementProgress _ap = ((ServerPlayer) sourceentity).m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
		}
	}
}
