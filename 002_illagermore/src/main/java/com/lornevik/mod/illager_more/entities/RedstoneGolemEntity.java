/*
 * A raid golem mob whose melee strike is a two-step handshake between goals. AttackGoal chases the
 * target and, once it is in reach, calls m_7327_. That call deals no damage; it only sets attackID
 * to MELEE_ATTACK. The priority-0 DoHurtTargetGoal then starts: it resets and broadcasts the
 * attack ID and raises the synced IS_MELEE flag that the animation predicate reads. It times the
 * swing off attackTimer, which m_8107_ advances. The area hit is delivered at tick 8, and the goal
 * ends after the timer passes 40. Pathing goes through Navigator and Processor, which treat leaves
 * as open ground.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.init.ModSounds;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class RedstoneGolemEntity extends Raider implements IAnimatable {

   /**
    * Counts m_8107_ calls since setAttackID last zeroed it, but only while attackID is nonzero;
    * DoHurtTargetGoal reads it for its sound, hit and chase timings.
    */
   private int attackTimer;
   /**
    * Starts at 200 in the constructor and drops by one per m_8107_ call while f_19853_.f_46443_ is
    * false, stopping at 0.
    */
   private int mineAttackCooldown;
   /**
    * 0 means no attack in progress; MELEE_ATTACK (1) is the only nonzero value the shown code
    * assigns.
    */
   private int attackID;
   public static final byte MELEE_ATTACK = 1;
   private static final EntityDataAccessor<Boolean> SUMMONING_MINES = SynchedEntityData.m_135353_(RedstoneGolemEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Synced flag that selects the "attack" animation; DoHurtTargetGoal sets it on start and clears
    * it on stop.
    */
   private static final EntityDataAccessor<Boolean> IS_MELEE = SynchedEntityData.m_135353_(RedstoneGolemEntity.class, EntityDataSerializers.f_135035_);
   AnimationFactory factory = GeckoLibUtil.createFactory(this);
   //sounds
   public int soundLoopTick;


   public RedstoneGolemEntity(EntityType<? extends Raider> type, Level worldIn) {
      super(type, worldIn);
      this.f_19793_ = 1.5F;
      this.f_21364_ = 40;
      this.mineAttackCooldown = 200;
   }

   /**
    * Both synced flags must be registered here with their default false before any getter or
    * setter touches them.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(SUMMONING_MINES, false);
      this.f_19804_.m_135372_(IS_MELEE, false);
   }

   public boolean isMeleeAttacking() {
      return this.f_19804_.m_135370_(IS_MELEE);
   }

   public void setMeleeAttacking(boolean attacking) {
      this.f_19804_.m_135381_(IS_MELEE, attacking);
   }

   public void registerControllers(AnimationData data) {
      // The controller calls predicate to choose the clip, blending over a transition length of
      // 2.0.
      AnimationController controller = new AnimationController(this, "controller", 2.0F, this::predicate);
      data.addAnimationController(controller);
   }

   @Override
   protected SoundEvent m_7515_() {
      return ModSounds.REDSTONE_GOLEM_IDLE.get();
   }

   @Override
   protected void m_7355_(BlockPos pos, BlockState blockIn) {
      this.m_5496_(ModSounds.REDSTONE_GOLEM_STEP.get(), 1.0F, 1.0F);
   }

   @Nullable
   @Override
   protected SoundEvent m_7975_(DamageSource damageSourceIn) {
      return ModSounds.REDSTONE_GOLEM_HURT.get();
   }

   @Nullable
   @Override
   protected SoundEvent m_5592_() {
      return ModSounds.REDSTONE_GOLEM_DEATH.get();
   }

   /**
    * Attack takes precedence, then idle when limb swing is inside (-0.15, 0.15), otherwise walk or
    * run. For the moving case, horizontal motion x=0.03, z=0.04 gives groundSpeed 0.05 and
    * playback speed 0.5. Any groundSpeed under 0.01 is clamped to speed 0.1.
    */
   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      Vec3 velocity = this.m_20184_();
      float groundSpeed = Mth.m_14116_((float)(velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));
      if (this.isMeleeAttacking()) {
         event.getController().setAnimationSpeed(1.0D);
         event.getController().setAnimation((new AnimationBuilder()).addAnimation("attack", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
      } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
         event.getController().setAnimationSpeed(1.0D);
         event.getController().setAnimation((new AnimationBuilder()).addAnimation("idle", ILoopType.EDefaultLoopTypes.LOOP));
      } else {
         event.getController().setAnimationSpeed(Math.max(groundSpeed * 10.0F, 0.1D));
         // A true m_5912_ picks the "run" clip instead of "walk".
         event.getController().setAnimation((new AnimationBuilder()).addAnimation(this.m_5912_() ? "run" : "walk", ILoopType.EDefaultLoopTypes.LOOP));
      }

      return PlayState.CONTINUE;
   }

   public void m_6075_() {
      super.m_6075_();
      // Each call while f_20916_ is positive adds -5 to the vertical component of motion.
      if (this.f_20916_ > 0) {
         this.m_20256_(this.m_20184_().m_82520_(0.0D, -5.0D, 0.0D));
      }

   }

   /**
    * Returns the air value unchanged whatever it is.
    */
   protected int m_7302_(int air) {
      return air;
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   /**
    * DoHurtTargetGoal at priority 0 outranks AttackGoal at 5, so a started swing takes over from
    * chasing. Targeting order is retaliation (2), players (3), then villagers and iron golems
    * (both 4).
    */
   protected void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(0, new DoHurtTargetGoal());
      this.f_21345_.m_25352_(5, new AttackGoal(this, 1.3D));
      this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
      this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
      this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this, new Class[]{Raider.class})).m_26044_(new Class[0]));
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, true));
      this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
      this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, IronGolem.class, true));
   }

   /**
    * The wave number and flag are ignored.
    */
   public void m_7895_(int wave, boolean unused) {
   }

   /**
    * soundLoopTick increments on every call. attackTimer moves only while attackID is nonzero, so
    * it stays at 0 between attacks.
    */
   public void m_8107_() {
      ++this.soundLoopTick;
      super.m_8107_();
      if (this.attackID != 0) {
         ++this.attackTimer;
      }

      if (!this.f_19853_.f_46443_ && this.mineAttackCooldown > 0) {
         --this.mineAttackCooldown;
      }

   }

   /**
    * A super match wins. Otherwise only living entities whose m_6336_ is MobType.f_21643_, or any
    * Raider, qualify. Those count only when both sides' m_5647_ return null. For example, a Raider
    * with no m_5647_ next to a golem with none gives true, and a plain player gives false.
    */
   public boolean m_7307_(Entity entityIn) {
      if (super.m_7307_(entityIn)) {
         return true;
      } else if (!(entityIn instanceof LivingEntity) || ((LivingEntity)entityIn).m_6336_() != MobType.f_21643_ && !(entityIn instanceof Raider)) {
         return false;
      } else {
         return this.m_5647_() == null && entityIn.m_5647_() == null;
      }
   }

   public SoundEvent m_7930_() {
      return this.m_7515_();
   }

   public boolean m_7490_() {
      return false;
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Six attribute values are set on top of the Monster.m_33035_ base.
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 200.0D).m_22268_(Attributes.f_22279_, 0.2825D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 18.0D).m_22268_(Attributes.f_22282_, 2.85D).m_22268_(Attributes.f_22277_, 32.0D);
   }

   /**
    * Does not hurt the entity itself. It arms attackID only when it is 0 and f_19853_.f_46443_ is
    * false, so calls during a running swing do not restart it. It always reports true.
    */
   public boolean m_7327_(Entity entityIn) {
      if (!this.f_19853_.f_46443_ && this.attackID == 0) {
         this.attackID = MELEE_ATTACK;
      }

      return true;
   }

   /**
    * Sends -id as the entity event byte so the client handler can tell it from the positive bytes
    * handled by super. For example, id 1 is sent as -1 and decodes back to 1; id 0 is sent as 0.
    */
   private void setAttackID(int id) {
      this.attackID = id;
      this.attackTimer = 0;
      this.f_19853_.m_7605_(this, (byte)(-id));
   }

   @OnlyIn(Dist.CLIENT)
   public void m_7822_(byte id) {
      // Bytes at or below zero are attack IDs encoded by setAttackID; the client copies them and
      // zeroes its own timer.
      if (id <= 0) {
         this.attackID = Math.abs(id);
         this.attackTimer = 0;
      } else {
         super.m_7822_(id);
      }

   }

   @OnlyIn(Dist.CLIENT)
   public Vec3 m_7939_() {
      // Offset scales with size: height is 0.875 of m_20192_ and forward is 0.4 of m_20205_.
      return new Vec3(0.0D, 0.875F * this.m_20192_(), this.m_20205_() * 0.4F);
   }

   public SoundSource m_5720_() {
      return SoundSource.HOSTILE;
   }

   /**
    * Substitutes Navigator so every path this mob computes uses Processor's leaf handling.
    */
   protected PathNavigation m_6037_(Level worldIn) {
      return new RedstoneGolemEntity.Navigator(this, worldIn);
   }

   class DoHurtTargetGoal extends Goal {

      private int delayCounter;
      private Vec3 targetPos;

      public DoHurtTargetGoal() {
         this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE));
      }

      /**
       * Starts only after m_7327_ has armed attackID and a target exists.
       */
      public boolean m_8036_() {
         return RedstoneGolemEntity.this.m_5448_() != null && RedstoneGolemEntity.this.attackID == MELEE_ATTACK;
      }

      /**
       * Runs while the timer is at most 40; because m_8107_ increments it from 0, the goal ends
       * once it reaches 41.
       */
      public boolean m_8045_() {
         return RedstoneGolemEntity.this.attackTimer <= 40;
      }

      /**
       * setAttackID zeroes the timer here, so all tick thresholds below count from the moment the
       * goal starts.
       */
      public void m_8056_() {
         if(RedstoneGolemEntity.this.m_5448_() != null) {
            this.targetPos = RedstoneGolemEntity.this.m_5448_().m_20182_();
         }

         RedstoneGolemEntity.this.setAttackID(MELEE_ATTACK);
         RedstoneGolemEntity.this.setMeleeAttacking(true);
      }

      public void m_8037_() {
         double moveSpeed = 1.0D;
         if(RedstoneGolemEntity.this.m_5448_() != null && RedstoneGolemEntity.this.m_5448_().m_6084_()) {
            RedstoneGolemEntity.this.m_21563_().m_24960_(RedstoneGolemEntity.this.m_5448_(), 30.0F, 30.0F);
            RedstoneGolemEntity.this.m_7618_(EntityAnchorArgument.Anchor.EYES, RedstoneGolemEntity.this.m_5448_().m_20182_());
            // Swing timeline: the attack sound plays at tick 7, the area hit lands at tick 8, and
            // from tick 10 the golem resumes following the target.
            if (RedstoneGolemEntity.this.attackTimer == 7) {
               RedstoneGolemEntity.this.m_5496_(ModSounds.REDSTONE_GOLEM_ATTACK.get(), 1.0F, 1.0F);
            }
            if (RedstoneGolemEntity.this.attackTimer == 8 ) {
               CombatEvent.AreaAttack(RedstoneGolemEntity.this, 5.0F, 5.0F, 5.0F, 5.0F, 170.0F, 1.0F, 0.1F, 0.5, false);
            }
            if (RedstoneGolemEntity.this.attackTimer >= 10) {
               LivingEntity target = RedstoneGolemEntity.this.m_5448_();

               this.targetPos = RedstoneGolemEntity.this.m_5448_().m_20182_();
               // Repaths only every 4 to 10 calls, because nextInt(7) yields 0 to 6.
               if (--this.delayCounter <= 0) {
                  this.delayCounter = 4 + RedstoneGolemEntity.this.m_21187_().nextInt(7);
                  RedstoneGolemEntity.this.m_21573_().m_5624_(target, moveSpeed);
               }
            }


         } else if(RedstoneGolemEntity.this.attackTimer >= 10) {
            if(this.targetPos == null) {
               this.targetPos = DefaultRandomPos.m_148403_(RedstoneGolemEntity.this, 10, 7);
            }

            if (--this.delayCounter <= 0) {
               this.delayCounter = 4 + RedstoneGolemEntity.this.m_21187_().nextInt(7);
               if(this.targetPos != null) {
                  RedstoneGolemEntity.this.m_21573_().m_26519_(this.targetPos.f_82479_, this.targetPos.f_82480_, this.targetPos.f_82481_, moveSpeed);
               }
            }

         }
      }

      /**
       * setAttackID(0) stops m_8107_ from counting and blocks a restart until m_7327_ arms a new
       * attack.
       */
      public void m_8041_() {
         RedstoneGolemEntity.this.setMeleeAttacking(false);
         RedstoneGolemEntity.this.setAttackID(0);
      }

      public boolean m_183429_() {
         return true;
      }
   }

   /**
    * This goal's own attackTimer is only ever lowered to 0 or reset to 0. Its test in m_6739_
    * therefore always passes, and repeat strikes are paced by m_7327_ ignoring calls while
    * attackID is nonzero.
    */
   class AttackGoal extends MeleeAttackGoal {

      private final double moveSpeed;
      private int delayCounter;
      private int attackTimer;

      public AttackGoal(PathfinderMob creatureEntity, double moveSpeed) {
         super(creatureEntity, moveSpeed, true);
         this.moveSpeed = moveSpeed;
      }

      /**
       * Starts whenever a target exists and its m_6084_ is true.
       */
      public boolean m_8036_() {
         return RedstoneGolemEntity.this.m_5448_() != null && RedstoneGolemEntity.this.m_5448_().m_6084_();
      }

      /**
       * delayCounter 0 makes the first tick repath at once, since the pre-decrement yields -1.
       */
      public void m_8056_() {
         RedstoneGolemEntity.this.m_21561_(true);
         this.delayCounter = 0;
      }

      public void m_8037_() {
         LivingEntity target = RedstoneGolemEntity.this.m_5448_();
         if(target != null) {
            RedstoneGolemEntity.this.f_21365_.m_24960_(target, 30.0F, 30.0F);
            if (--this.delayCounter <= 0) {
               this.delayCounter = 4 + RedstoneGolemEntity.this.m_21187_().nextInt(7);
               RedstoneGolemEntity.this.m_21573_().m_5624_(target, this.moveSpeed);
            }

            this.attackTimer = Math.max(this.attackTimer - 1, 0);
            // Passes the squared distance to the target's x and z and a height taken from its
            // m_142469_ box.
            this.m_6739_(target, RedstoneGolemEntity.this.m_20275_(target.m_20185_(), target.m_142469_().f_82289_, target.m_20189_()));
         }
      }

      protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
         // Triggers within m_6639_ reach, or when the two m_142469_ boxes satisfy m_82381_ even if
         // farther away.
         if ((distToEnemySqr <= this.m_6639_(enemy) || RedstoneGolemEntity.this.m_142469_().m_82381_(enemy.m_142469_())) && this.attackTimer <= 0) {
            this.attackTimer = 0;
            RedstoneGolemEntity.this.m_7327_(enemy);
         }

      }

      /**
       * Navigation always stops, but m_21561_ is cleared only when no target remains.
       */
      public void m_8041_() {
         RedstoneGolemEntity.this.m_21573_().m_26573_();
         if(RedstoneGolemEntity.this.m_5448_() == null) {
            RedstoneGolemEntity.this.m_21561_(false);
         }

      }
   }

   /**
    * Each m_5532_ call installs a fresh Processor as f_26508_ and builds the PathFinder on it.
    */
   static class Navigator extends GroundPathNavigation {


      public Navigator(Mob mobEntity, Level world) {
         super(mobEntity, world);
      }

      protected PathFinder m_5532_(int range) {
         this.f_26508_ = new RedstoneGolemEntity.Processor();
         return new PathFinder(this.f_26508_, range);
      }
   }

   static class Processor extends WalkNodeEvaluator {

      private Processor() {
      }

      protected BlockPathTypes m_6603_(BlockGetter blockReader, boolean canBreakDoors, boolean canWalkThroughDoorways, BlockPos blockPos, BlockPathTypes pathNodeType) {
         // LEAVES nodes are reported as OPEN so paths can cross them; every other node type defers
         // to super.
         return pathNodeType == BlockPathTypes.LEAVES ? BlockPathTypes.OPEN : super.m_6603_(blockReader, canBreakDoors, canWalkThroughDoorways, blockPos, pathNodeType);
      }
   }
}
