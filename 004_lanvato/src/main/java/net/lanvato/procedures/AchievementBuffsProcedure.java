/*
 * Keeps a player's base stats and lasting effects in step with the highest progression advancement
 * they hold, re-applied on every player tick. Two separate else-if chains run per call, each
 * ordered from infusion_level_2 down through infusion_level_1, willpower_level_2 and
 * arming_level_4 to arming_level_1, so only the first finished advancement in that order counts.
 * The first chain sets base max health, armor and sometimes armor toughness by running attribute
 * commands; the second grants effects. A player with none of these advancements is left unchanged,
 * and nothing here lowers stats back or removes effects.
 */
package net.lanvato.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AchievementBuffsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in both START and END phases; acting only on END runs the work once
		// per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry without an event; execute ignores the event argument.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * A null entity returns early; for anything that is not a ServerPlayer every branch below
	 * fails, so nothing happens.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Top tier: infusion_level_2 gives max health 40, armor 8 and armor toughness 5; because
		// this is the first branch, a player who also holds lower advancements still gets exactly
		// these values.
		if (entity instanceof ServerPlayer _plrCldCheck127 && _plrCldCheck127.f_19853_ instanceof ServerLevel
				&& _plrCldCheck127.m_8960_().m_135996_(_plrCldCheck127.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_2")))
						.m_8193_()) {
			{
				// Each attribute change runs as a server command from the player's own command
				// source, so @s targets this player, and only off the client with a server
				// present. Sending the command every tick sets the base value again even if
				// something else changed it.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// The number is appended to the text, giving for example "attribute @s
					// generic.max_health base set 40".
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 40));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 8));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor_toughness base set " + 5));
				}
			}
		} else if (entity instanceof ServerPlayer _plrCldCheck412 && _plrCldCheck412.f_19853_ instanceof ServerLevel
				&& _plrCldCheck412.m_8960_().m_135996_(_plrCldCheck412.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_1")))
						.m_8193_()) {
			{
				// infusion_level_1 tier: the same max health 40 and armor 8 as the top tier but no
				// toughness command, so any toughness set earlier stays as it was.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 40));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 8));
				}
			}
		} else if (entity instanceof ServerPlayer _plrCldCheck663 && _plrCldCheck663.f_19853_ instanceof ServerLevel
				&& _plrCldCheck663.m_8960_()
						.m_135996_(_plrCldCheck663.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
						.m_8193_()) {
			{
				// willpower_level_2 tier: max health 40, armor 6; it ranks above every arming
				// level, so a player holding both this and arming_level_4 lands here.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 40));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 6));
				}
			}
		} else if (entity instanceof ServerPlayer _plrCldCheck904 && _plrCldCheck904.f_19853_ instanceof ServerLevel
				&& _plrCldCheck904.m_8960_().m_135996_(_plrCldCheck904.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4")))
						.m_8193_()) {
			{
				// arming_level_4 tier: the same 40 and 6 as willpower_level_2, reached only when
				// neither infusion advancement nor willpower_level_2 is done.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 40));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 6));
				}
			}
		} else if (entity instanceof ServerPlayer _plrCldCheck1145 && _plrCldCheck1145.f_19853_ instanceof ServerLevel
				&& _plrCldCheck1145.m_8960_().m_135996_(_plrCldCheck1145.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3")))
						.m_8193_()) {
			{
				// arming_level_3 tier: max health 40, armor 4.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 40));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 4));
				}
			}
		} else if (entity instanceof ServerPlayer _plrCldCheck1386 && _plrCldCheck1386.f_19853_ instanceof ServerLevel
				&& _plrCldCheck1386.m_8960_().m_135996_(_plrCldCheck1386.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2")))
						.m_8193_()) {
			{
				// arming_level_2 tier sets max health to 30 and armor to 2.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 30));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 2));
				}
			}
		} else if (entity instanceof ServerPlayer _plrCldCheck1636 && _plrCldCheck1636.f_19853_ instanceof ServerLevel
				&& _plrCldCheck1636.m_8960_().m_135996_(_plrCldCheck1636.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1")))
						.m_8193_()) {
			{
				// Lowest tier, arming_level_1: max health 24, armor 1; with no listed advancement
				// the chain sets nothing.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.max_health base set " + 24));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(
							_ent.m_20203_().m_81324_().m_81325_(4),
							("attribute @s generic.armor base set " + 1));
				}
			}
		}
		// Effect chain, separate from the attribute chain but in the same order, so both pick the
		// same tier for a player. Each effect lasts 99999 ticks at amplifier 0 with the ambient
		// and visible flags off; re-adding it every tick keeps it from running out while the
		// advancement is held.
		if (entity instanceof ServerPlayer _plrCldCheck1895 && _plrCldCheck1895.f_19853_ instanceof ServerLevel
				&& _plrCldCheck1895.m_8960_().m_135996_(_plrCldCheck1895.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_2")))
						.m_8193_()) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 99999, 0, false, false));
		} else if (entity instanceof ServerPlayer _plrCldCheck2160 && _plrCldCheck2160.f_19853_ instanceof ServerLevel
				&& _plrCldCheck2160.m_8960_().m_135996_(_plrCldCheck2160.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:infusion_level_1")))
						.m_8193_()) {
			// infusion_level_1 grants the same three effects as infusion_level_2.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 99999, 0, false, false));
		} else if (entity instanceof ServerPlayer _plrCldCheck2425 && _plrCldCheck2425.f_19853_ instanceof ServerLevel
				&& _plrCldCheck2425.m_8960_().m_135996_(_plrCldCheck2425.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2")))
						.m_8193_()) {
			// willpower_level_2 keeps f_19600_ and f_19606_ but swaps f_19605_ for f_19598_.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 99999, 0, false, false));
		} else if (entity instanceof ServerPlayer _plrCldCheck2684 && _plrCldCheck2684.f_19853_ instanceof ServerLevel
				&& _plrCldCheck2684.m_8960_().m_135996_(_plrCldCheck2684.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4")))
						.m_8193_()) {
			// arming_level_4 and arming_level_3 give only the first two effects.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 99999, 0, false, false));
		} else if (entity instanceof ServerPlayer _plrCldCheck2913 && _plrCldCheck2913.f_19853_ instanceof ServerLevel
				&& _plrCldCheck2913.m_8960_().m_135996_(_plrCldCheck2913.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3")))
						.m_8193_()) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 99999, 0, false, false));
		} else if (entity instanceof ServerPlayer _plrCldCheck3142 && _plrCldCheck3142.f_19853_ instanceof ServerLevel
				&& _plrCldCheck3142.m_8960_().m_135996_(_plrCldCheck3142.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2")))
						.m_8193_()) {
			// arming_level_2 gives only f_19600_; arming_level_1 has no branch here, so it grants
			// no effect.
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 99999, 0, false, false));
		}
	}
}
