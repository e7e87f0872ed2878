/*
 * Static helpers for area melee attacks. AreaAttack scans living entities in the attacker's
 * inflated bounding box and keeps those within range and a horizontal arc around the attacker's
 * f_20883_ angle. It then damages each one and pushes it through forceKnockback. checkAreaEntity
 * repeats the same box, distance and arc test but only reports whether one given entity passes it.
 * ShogunEntity attackers also read and update their hitMobMap, so per-target hit counts carry over
 * between calls.
 */
package com.lornevik.mod.illager_more;

import com.lornevik.mod.illager_more.config.IllagerAdditionsConfig;
import com.lornevik.mod.illager_more.entities.ShogunEntity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public class CombatEvent {
  protected static final EntityDataAccessor<Boolean> IS_VOID =
    SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135035_);

  /**
   * Posts the Forge knockback event first, so listeners can cancel the push or rewrite its
   * strength and direction; if the event is cancelled, the target is left unmoved.
   */
  public static void forceKnockback(LivingEntity attackTarget, float strength, double ratioX, double ratioZ, double knockbackResistanceReduction) {
    LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(attackTarget, strength, ratioX, ratioZ);
    if (event.isCanceled()) {
      return;
    } else {
      strength = event.getStrength();
      ratioX = event.getRatioX();
      ratioZ = event.getRatioZ();
    }

    // Strength is scaled by one minus the target's Attributes.f_22278_ value times
    // knockbackResistanceReduction; e.g. strength 1.0, attribute 0.5 and reduction 1.0 give 0.5,
    // while a reduction of 0 ignores the attribute.
    strength = (float)(strength * (1.0D - attackTarget.m_21133_(Attributes.f_22278_) * knockbackResistanceReduction));
    // A non-positive result, reached when attribute times reduction is 1 or more, skips the push
    // entirely.
    if (!(strength <= 0.0F)) {
      attackTarget.f_19812_ = true;
      Vec3 motion = attackTarget.m_20184_();
      Vec3 knockback = (new Vec3(ratioX, 0, ratioZ)).m_82541_().m_82490_(strength);
      // Horizontal velocity is halved before the push is subtracted. Vertical velocity changes
      // only when m_20096_() is true, and is then capped at 0.4.
      attackTarget.m_20334_(motion.f_82479_ / 2.0D - knockback.f_82479_, attackTarget.m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - knockback.f_82481_);
    }
  }

  /**
   * Distance and bearing use only the X and Z offsets, so vertical reach is set by inflateY alone.
   */
  public static void AreaAttack(LivingEntity attacker, float range, float inflateX, float inflateY, float inflateZ, float arc, float damage, double DeltaY, double knockback_reduction, boolean throughArmor) {
    for (LivingEntity entityHit : attacker.f_19853_.m_45976_(LivingEntity.class, attacker.m_142469_().m_82377_(inflateX, inflateY, inflateZ))) {
      // The atan2 of dz and dx, converted to degrees minus 90, gives a bearing in the same 0 to
      // 360 frame as f_20883_; e.g. a target straight along +Z gives 90 − 90 = 0.
      float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - (attacker.m_20189_()), entityHit.m_20185_() - (attacker.m_20185_())) * (180 / Math.PI) - 90) % 360);
      float entityAttackingAngle = attacker.f_20883_ % 360.0f;
      if (entityHitAngle < 0) {
        entityHitAngle += 360;
      }

      if (entityAttackingAngle < 0) {
        entityAttackingAngle += 360;
      }
      // Both angles lie in 0 to 360, so the difference lies in (−360, 360); that is why the test
      // below also accepts values near ±360.
      float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
      float entityHitDistance = (float) Math.sqrt(((entityHit.m_20189_() - attacker.m_20189_()) * (entityHit.m_20189_() - attacker.m_20189_())) + (entityHit.m_20185_() - attacker.m_20185_()) * (entityHit.m_20185_() - attacker.m_20185_()));
      // Target must lie within the arc in front of the attacker (also across the 0/360 wrap)
      if (entityHitDistance <= range && ((entityRelativeAngle <= arc / 2f && entityRelativeAngle >= -arc / 2f) || (entityRelativeAngle >= 360f-(arc / 2f) || entityRelativeAngle <= -360f+(arc / 2f)))) {
        // Skips allies per m_7307_, the attacker itself and any attacker that is not a Mob; the
        // Mob's m_21574_().m_148306_ check must also pass.
        if (!attacker.m_7307_(entityHit) && entityHit != attacker && attacker instanceof Mob && ((Mob) attacker).m_21574_().m_148306_(entityHit)) {
          entityHit.f_19802_ = 0;
          // This base damage applies to every Mob attacker, not only shoguns.
          float damages = (float) (attacker.m_21133_(Attributes.f_22281_) * damage * IllagerAdditionsConfig.shogunAttackDamageMultiplier.get());
          if (attacker instanceof ShogunEntity shogun) {
            if (entityHit instanceof Player) {
              // Against players a shogun replaces that with a flat 6.5 per unit of damage; e.g.
              // damage 2 gives 13.
              damages = 6.5F * damage;
            }
            // Each new target starts at a count of 0, so the lookups below always find a value.
            shogun.hitMobMap.putIfAbsent(entityHit, 0);
            // On a 1-in-6 roll, a player for whom m_21254_() is true gets m_36384_(true), and the
            // damage drops to 5%.
            if (entityHit instanceof Player player && player.m_21187_().nextInt(6) == 0 && player.m_21254_()) {
              player.m_36384_(true);
              damages = (float) (damages * 0.05);
            }

            // Non-player targets take extra damage scaled by their max health, decreasing with each hit
            if (!(entityHit instanceof Player)) {
              // The bonus is (damages − shogun's f_22281_ value) × target's m_21233_() / max(1167
              // − 125 × count, 25). For example, 20, 10, 100 and count 0 give about 0.86, and from
              // count 10 upward the divisor stays at 25.
              double bonus = (damages - shogun.m_21133_(Attributes.f_22281_)) * entityHit.m_21233_() / Math.max(1167 - ((shogun.hitMobMap.get(entityHit) != null ? shogun.hitMobMap.get(entityHit) : 0) * 125), 25);
              damages = (float) (damages + bonus);
            }
            // The count rises by 2 to 5 per hit, so the divisor shrinks and later hits on the same
            // mob get a larger bonus.
            shogun.hitMobMap.replace(entityHit, shogun.hitMobMap.get(entityHit), shogun.hitMobMap.get(entityHit) + 2 + shogun.m_21187_().nextInt(4));
          }
          // With throughArmor, if m_6469_ returns false for the first hit, a second hit at 5%
          // follows using the source after m_19380_().
          if (throughArmor && !entityHit.m_6469_(DamageSource.m_19370_(attacker), damages)) {
            entityHit.m_6469_(DamageSource.m_19370_(attacker).m_19380_(), damages * 0.05f);
            if (entityHit instanceof Player && ((Player) entityHit).m_21254_()) {
              Player player = (Player) entityHit;
              player.m_36384_(true);
            }
          } else {
            entityHit.m_6469_(DamageSource.m_19370_(attacker), damages);
          }
          attacker.m_21335_(entityHit);
          float attackKnockback = (float) attacker.m_21133_(Attributes.f_22282_);
          double ratioX = Mth.m_14031_(attacker.m_146908_() * ((float)Math.PI / 180F));
          double ratioZ = -Mth.m_14089_(attacker.m_146908_() * ((float)Math.PI / 180F));
          // A further hit of the raw damage argument lands after the main one, before knockback.
          entityHit.m_6469_(DamageSource.m_19370_(attacker), damage);
          // The push uses 80% of the attacker's f_22282_ value along sin and −cos of its
          // m_146908_() angle; DeltaY is then added to the target's vertical velocity.
          forceKnockback(entityHit, attackKnockback * 0.8F, ratioX, ratioZ, knockback_reduction);
          entityHit.m_20256_(entityHit.m_20184_().m_82520_(0, DeltaY,0));
        }
      }
    }
  }


  /**
   * Runs AreaAttack's box, distance and arc test without its ally or Mob checks, and stops at the
   * first match.
   */
  public static boolean checkAreaEntity(LivingEntity attacker, LivingEntity entity, float range, float inflateX, float inflateY, float inflateZ, float arc) {

    boolean found = false;
    for (LivingEntity entityHit : attacker.f_19853_.m_45976_(LivingEntity.class, attacker.m_142469_().m_82377_(inflateX, inflateY, inflateZ))) {
      float entityHitAngle = (float) ((Math.atan2(entityHit.m_20189_() - (attacker.m_20189_()), entityHit.m_20185_() - (attacker.m_20185_())) * (180 / Math.PI) - 90) % 360);
      float entityAttackingAngle = attacker.f_20883_ % 360.0f;
      if (entityHitAngle < 0) {
        entityHitAngle += 360;
      }

      if (entityAttackingAngle < 0) {
        entityAttackingAngle += 360;
      }
      float entityRelativeAngle = entityHitAngle - entityAttackingAngle;
      float entityHitDistance = (float) Math.sqrt(((entityHit.m_20189_() - attacker.m_20189_()) * (entityHit.m_20189_() - attacker.m_20189_())) + (entityHit.m_20185_() - attacker.m_20185_()) * (entityHit.m_20185_() - attacker.m_20185_()));
      if (entityHitDistance <= range && ((entityRelativeAngle <= arc / 2f && entityRelativeAngle >= -arc / 2f) || (entityRelativeAngle >= 360f-(arc / 2f) || entityRelativeAngle <= -360f+(arc / 2f)))) {
        if (entityHit == entity) {
          found = true;
          break;
        }
      }
    }
    return found;
  }

  /**
   * offsetX and offsetZ are swapped in the vector, which is then turned by −rotation in radians
   * minus π/2, so rotation is given in degrees.
   */
  public static Vec3 getOffsetPos(Entity entity, double offsetX, double offsetY, double offsetZ, float rotation) {
    Vec3 offset = new Vec3(offsetZ, offsetY, offsetX);
    offset = offset.m_82524_(-rotation * ((float)Math.PI / 180F) - 1.5707964F);
    return entity.m_20182_().m_82520_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
  }
}
