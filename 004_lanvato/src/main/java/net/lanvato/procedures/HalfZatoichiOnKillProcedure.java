/*
 * Gives the killing entity two effects when it holds the HALF_ZATOICHI item, once for the hand
 * read through m_21205_ and again for m_21206_. Forge calls onEntityDeath for each
 * LivingDeathEvent, and it passes the entity from the damage source's m_7639_ to the private
 * execute. The public one-argument overload reaches the same logic with no event, and the event
 * argument is never read. For a player, the first completed advancement in a fixed chain picks the
 * duration and amplifier of f_19616_. Every branch adds the same one-tick f_19601_ burst.
 */
package net.lanvato.procedures;

import javax.annotation.Nullable;

import net.lanvato.init.MikaKatanaModModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HalfZatoichiOnKillProcedure {
	/**
	 * Registered through the class annotation, so it runs on every living death; deaths whose
	 * source yields no entity are dropped by the null check in execute.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers without an event; it runs exactly the same checks as the event path.
	 */
	public static void execute(Entity sourceentity) {
		execute(null, sourceentity);
	}

	// Rewards the killer holding the Half Zatoichi; effect strength scales with the player's unlocked advancements
	private static void execute(@Nullable Event event, Entity sourceentity) {
		// A null source entity gets no reward and nothing else is read.
		if (sourceentity == null)
			return;
		// Non-living sources are tested through the fallback stack ItemStack.f_41583_ instead of a
		// held item.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MikaKatanaModModItems.HALF_ZATOICHI.get()) {
			// Players get tiered rewards, while any other living killer holding the sword gets the
			// fixed grant in the else branch.
			if (sourceentity instanceof Player) {
				// Tiers are tested from strongest to weakest and the first completed advancement
				// wins, so a player with both arming_level_1 and arming_level_3 gets the level-3
				// reward. Each test is false unless the entity is a ServerPlayer in a ServerLevel,
				// so any other Player falls through to the base tier.
				if ((sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_() : false : false)
						|| (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2"))).m_8193_() : false : false)) {
					// Top tier, reached by either arming_level_4 or willpower_level_2: 400 ticks
					// (20 seconds at 20 ticks per second) at amplifier 4, which is effect level 5.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 400, 4, false, false));
					// Every tier pairs its grant with this single-tick f_19601_ at amplifier 9, so
					// only the f_19616_ values differ between tiers.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else if (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_() : false : false) {
					// 300 ticks at amplifier 4: as strong as the top tier but 5 seconds shorter.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 300, 4, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else if (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"))).m_8193_() : false : false) {
					// 200 ticks at amplifier 3.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 3, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else if (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1"))).m_8193_() : false : false) {
					// 200 ticks at amplifier 2.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 2, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else {
					// A player with none of the checked advancements gets the weakest grant: 200
					// ticks at amplifier 0.
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 0, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				}
			} else {
				// Non-player killers get 200 ticks at amplifier 4, stronger than an untiered
				// player's grant.
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 4, false, false));
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
			}
		}
		// Same rewards when the sword is held in the offhand
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == MikaKatanaModModItems.HALF_ZATOICHI.get()) {
			// This block runs independently of the main-hand block, so a killer holding the sword
			// in both hands gets the same effects applied twice in a row.
			if (sourceentity instanceof Player) {
				if ((sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_4"))).m_8193_() : false : false)
						|| (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("mika_katana_mod:willpower_level_2"))).m_8193_() : false : false)) {
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 400, 4, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else if (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_3"))).m_8193_() : false : false) {
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 300, 4, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else if (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_2"))).m_8193_() : false : false) {
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 3, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else if (sourceentity instanceof ServerPlayer _plr ? _plr.f_19853_ instanceof ServerLevel ? _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("mika_katana_mod:arming_level_1"))).m_8193_() : false : false) {
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 2, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				} else {
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 0, false, false));
					if (sourceentity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
				}
			} else {
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 200, 4, false, false));
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 1, 9, false, false));
			}
		}
	}
}
