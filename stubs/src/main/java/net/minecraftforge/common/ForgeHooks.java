// Stand-in for Forge's ForgeHooks: where the game posts Forge's living and player events.
package net.minecraftforge.common;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public class ForgeHooks {
	/** True when a listener cancelled the entity's tick. */
	public static boolean onLivingUpdate(LivingEntity entity) {
		return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	/** True when no listener cancelled the attack. */
	public static boolean onLivingAttack(LivingEntity entity, DamageSource source, float amount) {
		return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, source, amount));
	}

	/** The damage listeners left, or 0 if one cancelled the hurt. */
	public static float onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(entity, source, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** True when a listener cancelled the death. */
	public static boolean onLivingDeath(LivingEntity entity, DamageSource source) {
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, source));
	}

	public static LivingKnockBackEvent onLivingKnockBack(LivingEntity target, float strength, double ratioX, double ratioZ) {
		LivingKnockBackEvent event = new LivingKnockBackEvent(target, strength, ratioX, ratioZ);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** True when the player's attack may go on. */
	public static boolean onPlayerAttackTarget(Player player, Entity target) {
		return !MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target));
	}
}
