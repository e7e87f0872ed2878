/*
 * Deals 500 damage of DamageSource.f_19319_ to the hit entity, but only when it is a
 * StrongestCreature1Entity, EmeraldDragonStatueEntity, EnderDragon or StrongestCreature2Entity.
 * Every other entity is left untouched by this procedure.
 */
package net.lanvato.procedures;

import net.lanvato.entity.EmeraldDragonStatueEntity;
import net.lanvato.entity.StrongestCreature1Entity;
import net.lanvato.entity.StrongestCreature2Entity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class DragonDamnationProjectileHitsLivingEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof StrongestCreature1Entity || entity instanceof EmeraldDragonStatueEntity || entity instanceof EmeraldDragonStatueEntity
				|| entity instanceof EnderDragon || entity instanceof StrongestCreature2Entity)) {
			// The 500 is a flat amount passed to m_6469_, on top of whatever the projectile's own
			// hit applies.
			entity.m_6469_(DamageSource.f_19319_, (float) 500);
		}
	}
}
