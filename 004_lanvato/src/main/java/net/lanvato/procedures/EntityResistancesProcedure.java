/*
 * Hands out fixed bundles of mob effects to twelve specific entity types on each living entity's
 * update tick. Forge calls onEntityTick through the event bus subscription, and it forwards to the
 * private execute; the public execute(Entity) reaches the same logic with a null event. Each type
 * has its own if-block, not chained with else, so an entity that is an instance of several listed
 * types receives every matching bundle. Most bundles apply only once the value returned by
 * m_21223_ is at or below a per-type threshold. A few types get a base bundle unconditionally and
 * extra effects under their threshold.
 */
package net.lanvato.procedures;

import javax.annotation.Nullable;

import net.lanvato.entity.EliteGuardEntity;
import net.lanvato.entity.GoldenNinjaEntity;
import net.lanvato.entity.LeftianEntity;
import net.lanvato.entity.LivingBedrockEntity;
import net.lanvato.entity.MasterNinjaEntity;
import net.lanvato.entity.RightistEntity;
import net.lanvato.entity.RoninEntity;
import net.lanvato.entity.SkilledSwordsmanEntity;
import net.lanvato.entity.StrongestCreature1Entity;
import net.lanvato.entity.StrongestCreature2Entity;
import net.lanvato.entity.StrongestManEntity;
import net.lanvato.entity.UndeadSwordsmanEntity;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityResistancesProcedure {
	/**
	 * Fires for every living entity on every update tick, so the instanceof checks in execute are
	 * the only thing that limits the effects to the listed types.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingUpdateEvent event) {
		execute(event, event.getEntityLiving());
	}

	/**
	 * Entry point for callers that have no event at hand; it runs exactly the same checks as the
	 * tick handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Each effect is built as MobEffectInstance(effect, 9999 ticks, amplifier, ambient false,
	 * visible false), where amplifier 0 is level I. Since this runs every tick, the same instances
	 * are passed to m_7292_ again on each following tick for as long as the condition holds.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// Returns early on null; every instanceof test below would be false for null anyway, so no
		// block would run.
		if (entity == null)
			return;
		// Ronin qualifies at 35 or less. The ternary yields -1 for an entity that is not a
		// LivingEntity, which passes every threshold in this method, but each effect call also
		// requires LivingEntity, so such an entity still receives nothing.
		if (entity instanceof RoninEntity && (entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_21223_() : -1) <= 35) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 0, false, false));
		}
		// Leftian and Rightist use a strict comparison, so at exactly 25 they get nothing, whereas
		// Ronin at exactly 35 already qualifies.
		if (entity instanceof LeftianEntity && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1) < 25) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 0, false, false));
		}
		// Same bundle, amplifiers and strict threshold of 25 as the Leftian block above.
		if (entity instanceof RightistEntity && (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21223_() : -1) < 25) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 0, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 0, false, false));
		}
		// Compared with the Ronin bundle, every amplifier is one higher (ARMAMENT 3, WILLPOWER 2,
		// f_19606_ 1, f_19600_ 1), and f_19607_ at amplifier 1 is added as a fifth effect.
		if (entity instanceof EliteGuardEntity && (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1) <= 300) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 3, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
		}
		// Same four effects as the Ronin bundle except that f_19606_ is at amplifier 1 instead of
		// 0, with a threshold of 70.
		if (entity instanceof GoldenNinjaEntity && (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21223_() : -1) <= 70) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 0, false, false));
		}
		// LivingBedrock always receives f_19606_ at amplifier 2, whatever m_21223_ returns, and
		// none of the mod's own effects.
		if (entity instanceof LivingBedrockEntity) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 2, false, false));
			// At 400 or less, a second f_19606_ instance at amplifier 3 is passed right after the
			// amplifier 2 one on the same tick, together with f_19596_ at level I.
			if ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21223_() : -1) <= 400) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 3, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 9999, 0, false, false));
			}
		}
		// Identical effects and amplifiers to the EliteGuard block, but the threshold is 400
		// instead of 300.
		if (entity instanceof SkilledSwordsmanEntity && (entity instanceof LivingEntity _livEnt6 ? _livEnt6.m_21223_() : -1) <= 400) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 3, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
		}
		// StrongestCreature2 always gets these three effects, including DRAGON_SLICE_SAFE, which
		// only it and StrongestCreature1 receive here.
		if (entity instanceof StrongestCreature2Entity) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.DRAGON_SLICE_SAFE.get(), 9999, 1, false, false));
			// At 700 or less it gets six more, among them INFUSION, which no other type here
			// receives. It also gets a second f_19606_ at amplifier 3, passed after the
			// unconditional amplifier 1 instance.
			if ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_21223_() : -1) <= 700) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 4, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.INFUSION.get(), 9999, 2, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 3, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 3, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 3, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
			}
		}
		// Same five effects as the SkilledSwordsman block with the same threshold of 400, except
		// that f_19606_ is at amplifier 2 instead of 1.
		if (entity instanceof StrongestManEntity && (entity instanceof LivingEntity _livEnt8 ? _livEnt8.m_21223_() : -1) <= 400) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 3, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
		}
		// Matches the StrongestMan bundle except that ARMAMENT is at amplifier 4 instead of 3 and
		// the threshold is 300 instead of 400.
		if (entity instanceof UndeadSwordsmanEntity && (entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_21223_() : -1) <= 300) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 4, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 2, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
		}
		// StrongestCreature1 has no threshold at all; its three effects are passed on every tick
		// regardless of m_21223_.
		if (entity instanceof StrongestCreature1Entity) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 3, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.DRAGON_SLICE_SAFE.get(), 9999, 1, false, false));
		}
		// MasterNinja always gets f_19607_ and f_19606_ at amplifier 1.
		if (entity instanceof MasterNinjaEntity) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 9999, 1, false, false));
			if (entity instanceof LivingEntity _entity)
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 1, false, false));
			// At 450 or less, f_19606_ is passed again at amplifier 2 after the unconditional
			// amplifier 1 instance, alongside ARMAMENT 4, f_19600_ 2 and WILLPOWER 2.
			if ((entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21223_() : -1) <= 450) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.ARMAMENT.get(), 9999, 4, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 9999, 2, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 9999, 2, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.WILLPOWER.get(), 9999, 2, false, false));
			}
		}
	}
}
