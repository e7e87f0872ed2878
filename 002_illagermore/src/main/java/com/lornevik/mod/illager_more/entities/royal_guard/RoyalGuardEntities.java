/*
 * Defines the Royal Guard illager mobs: an abstract base holding shared attributes, equipment,
 * alliances, shield hooks, sounds and synced melee state, plus a spear variant with GeckoLib
 * animations and a four-stage melee combo. GuardAttackGoal chases the target and, once it is in
 * reach, raises the synced CAN_MELEE flag. DoHurtTargetGoal starts on that flag, clears it, sets
 * IS_MELEE, and counts the entity's shared timer field each tick, striking at fixed ticks and
 * publishing the current stage in MELEE_TYPE. The client-side animation predicates read IS_MELEE
 * and MELEE_TYPE to choose clips. A subclass constructor must fill the equipment fields before
 * m_6518_ equips them at spawn.
 */
package com.lornevik.mod.illager_more.entities.royal_guard;

import com.lornevik.mod.illager_more.CombatEvent;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.init.ModSounds;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class RoyalGuardEntities
{
	/**
	 * Spear-armed guard whose melee goal strings stages 1, 2 and 3 into a combo, or sometimes
	 * swaps in a single heavy stage 4 strike.
	 */
	public static class RoyalGuardSpear extends RoyalGuardBase implements IAnimatable
	{
		AnimationFactory factory = GeckoLibUtil.createFactory(this);
		/**
		 * The equipment fields are assigned after super so they override the base's nulls; m_6518_
		 * later turns them into worn items. offHand keeps the base's null.
		 */
		public RoyalGuardSpear(EntityType<? extends AbstractIllager> entityType, Level level)
		{
			super(entityType, level);
			this.helmet = ModItems.ROYAL_GUARD_SPEAR_HELMET.get();
			this.chestplate = ModItems.ROYAL_GUARD_SPEAR_CHESTPLATE.get();
			this.leggings = ModItems.ROYAL_GUARD_SPEAR_LEGGINGS.get();
			this.boots = ModItems.ROYAL_GUARD_SPEAR_BOOTS.get();
			
			this.mainHand = ModItems.ROYAL_GUARD_SPEAR.get();
			
		}

		/**
		 * Replaces the base's ROYAL_GUARD_STEP sound for m_7355_ with a vanilla sound at volume
		 * 0.875.
		 */
		@Override
		protected void m_7355_(BlockPos pos, BlockState state) {
			this.m_5496_(SoundEvents.f_11677_,0.875f,1f);
		}

		/**
		 * Starts from the base builder and adds attributes again; adding an attribute the base
		 * already set replaces its value, for example f_22276_ goes from 30 to 60 and f_22281_
		 * from 2.5 to 7.85.
		 */
		public static AttributeSupplier.Builder createAttributes()
		{
			return RoyalGuardBase.createAttributes()
					.m_22268_(Attributes.f_22276_,60.D)
					.m_22268_(Attributes.f_22282_,2D)
					.m_22268_(Attributes.f_22278_,1.D)
					.m_22268_(Attributes.f_22281_,7.85D);
		}
		
		/**
		 * Two controllers run side by side: "r" driven by rot with no transition ticks, and
		 * "controller" driven by predicate with 5 transition ticks.
		 */
		@Override
		public void registerControllers(AnimationData data) {
			data.addAnimationController(new AnimationController(this, "r", 0, this::rot));
			data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
		}
		@Override
		protected void registerAttackGoal() {
			
			// Priority 0 lets this goal take over from the priority-4 chase goal as soon as
			// CAN_MELEE is raised.
			this.f_21345_.m_25352_(0,new DoHurtTargetGoal(this) {
				@Override
				public void m_8041_()
				{
					// Resetting the shared timer here matters because the chase goal and the next
					// combo both count from it.
					this.mob.timer = 0;
					this.mob.m_20088_().m_135381_(RoyalGuardBase.IS_MELEE,Boolean.valueOf(false));
					this.mob.m_21561_(mob.m_5448_()!=null && mob.m_5448_().m_6084_());
				}
				@Override
				protected void moving(int timer) {}
				@Override
				protected int getAnimationActionTick() {
					return this.type==2 ? 18 : this.type==3 ? 25 : this.type==4 ? 44 : 28;
				}
				@Override
				protected int getAnimationTick() {
					return 17;
				}
				// super.m_8056_ sets type 1, then one start in three replaces it with the single
				// heavy stage 4.
				@Override
				public void m_8056_()
				{
					super.m_8056_();
					if(this.mob.m_21187_().nextInt(3)==0)
					{
						this.type=4;
					}
				}
				// Each stage hits at its own tick: type 1 at timer 14, type 2 at 11, type 3 at 12,
				// type 4 at 16. Types 1 and 2 leave hasNext true, so once the 17-tick segment ends
				// m_8045_ advances to the next type; types 3 and 4 end the goal.
				@Override
				public void m_8037_()
				{
					this.mob.timer++;
					// Horizontal motion is cleared every tick while the vertical component is
					// kept, so the guard stands still during the swing.
					this.mob.m_20334_(0,this.mob.m_20184_().f_82480_,0);
					if(this.type==1)
					{
						this.attack(14);
						this.hasNext = true;
					}
					else if(this.type==2)
					{
						this.attack(11);
						this.hasNext = true;
					}
					else if(this.type==3)
					{
						this.attack(12);
						this.hasNext = false;
					}
					else if(this.type==4)
					{
						this.attack(16);
						this.hasNext = false;
					}
					// Losing the target always ends the combo after the current segment.
					if(this.mob.m_5448_()==null)
					{
						this.hasNext = false;
					}
	                if (!this.canMoving) {
	                    this.mob.m_21573_().m_26573_();
	                }
	                if (this.mob.m_5448_() != null)
	                {
	                	this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
	                	if (this.canMoving)
	                	{
	                		this.mob.m_21573_().m_5624_(this.mob.m_5448_(),1D);
	                	}
	                }
					// Publishing the stage every tick keeps the client's rot and predicate
					// controllers on the clip that matches this type.
					this.mob.m_20088_().m_135381_(RoyalGuardBase.MELEE_TYPE, Integer.valueOf(this.type));
				}
		        protected void attack(int i ) 
		        {
		            // The visual effect is spawned three ticks before the hit, so for type 1 it
		            // appears at timer 11 and the damage lands at 14.
		            if (this.mob.timer == i-3)
		            {
		            	// Effect rotation per stage: type 1 gives -175, type 2 gives -5, type 3
		            	// gives -172, and type 4 gives 90.
		            	float rot = this.type==1 ? -175 : this.type==2 ? -5 : this.type==3 ? -172 : 90;
		    			AttackEffects e = AttackEffects.spawnAttackEffects(ModEntityTypes.ATTACK_EFFECTS.get(), this.mob.f_19853_, 1, rot, 1.1F, 3f);
		    			// The effect sits 0.35 up and 1.835 forward along the body yaw f_20883_,
		    			// and is then turned toward a point 5.335 ahead.
		    			e.m_20219_(CombatEvent.getOffsetPos(this.mob,0,0.35,1.835,this.mob.f_20883_));
		    			e.setCaster(this.mob);
		    			e.m_7618_(EntityAnchorArgument.Anchor.EYES,CombatEvent.getOffsetPos(this.mob,0,0,5.335,this.mob.f_20883_));
		        		// After the look call, yaw becomes -(yaw mod 360) - 90; a yaw of 30
		        		// becomes -120.
		        		e.m_146922_(-(e.m_146908_() % 360.0F)-90);
	        			this.mob.f_19853_.m_7967_(e);
		            }
		            // Stages 1 to 3 share one sound and damage setup, while stage 4 uses the
		            // louder guard attack sound and its own AreaAttack arguments.
		            if(this.type<=3)
		            {
			            if (this.mob.timer == i)
			            {
			                this.mob.m_5496_(SoundEvents.f_12317_, 1.0f, 1.5f);
			                CombatEvent.AreaAttack(this.mob,5.5f,5.5f,0.5f,5.5f,220,0.675f,0,1,false);
			                this.canMoving = false;
			                this.hasNext = this.mob.m_5448_()!=null && this.mob.m_5448_().f_20916_>0 && this.type<=3;
			            }
		            }
		            else
		            {
			            if (this.mob.timer == i)
			            {
			                this.mob.m_5496_(ModSounds.ROYAL_GUARD_ATTACK.get(), 1.23f, 2.5f);
			                CombatEvent.AreaAttack(this.mob,5.5f,5.5f,0.5f,5.5f,220,1.2f,0.3,0,false);
			                this.canMoving = false;
			                this.hasNext = false;
			            }
		            }
		        }
			});
			// Same reach test as GuardAttackGoal.m_6739_ but with 36 in place of 18 added to the
			// squared distance.
			this.f_21345_.m_25352_(4, new GuardAttackGoal(this, 1.1F, true){
		        protected void m_6739_(LivingEntity enemy, double distToEnemySqr)
		        {
					// Example: squared distance 9, enemy width 0.6 and health 50 of 60. Since 50 ≥
					// 60/1.3 ≈ 46.15, paddedDistSqr = 9+36+0.6+120 = 165.6. At health 40 the 120 is dropped
					// and paddedDistSqr = 45.6, which makes the first comparison easier to pass.
					double paddedDistSqr = distToEnemySqr + 36 + enemy.m_20205_() + (f_25540_.m_21223_()>=f_25540_.m_21233_()/1.3 ? 120 : 0);
		           // Any of three reach tests must pass: paddedDistSqr against m_20270_, or the two overlaps
		           // of bounding boxes with the enemy's box grown by 2. The m_25565_ count must
		           // also be at or below zero. While m_21254_ is true the swing is allowed only on
		           // a 1-in-60 roll, or on a 1-in-10 roll when f_19802_ is above zero.
		           if ((paddedDistSqr<=mobEntity.m_20270_(enemy) 
		        		   || mobEntity.m_142469_().m_82381_(enemy.m_142469_().m_82400_(2F)) 
		        		   || mobEntity.m_142469_().m_82381_(enemy.m_142469_().m_82377_(2F, 2F, 2F))) 
		        		   && this.m_25565_() <= 0 
		        		   && (!mobEntity.m_21254_() || mobEntity.m_21254_() && mobEntity.m_21187_().nextInt(60)==0 || mobEntity.m_21254_() && mobEntity.m_21187_().nextInt(10)==0 && mobEntity.f_19802_>0)
		        		   )
		           {
		        	   // Raising CAN_MELEE is what makes DoHurtTargetGoal.m_8036_ return true;
		        	   // that goal lowers the flag again in m_8056_.
		        	   mobEntity.m_20088_().m_135381_(RoyalGuardBase.CAN_MELEE, true);
		              this.m_25563_();
		           }
		        }
			});
		}

        /**
         * Drives the "r" controller: during melee it loops "rot" for stage 2 and "rot2" otherwise,
         * and outside melee it loops "rot3".
         */
        private <P extends IAnimatable> PlayState rot(AnimationEvent<P> event) {
            if(f_19804_.m_135370_(RoyalGuardBase.IS_MELEE).booleanValue())
            {
                event.getController().setAnimationSpeed(1.0D);
            	event.getController().setAnimation(new AnimationBuilder().addAnimation(f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==2 ? "rot" : "rot2", true));
            }
            else
            {
                event.getController().setAnimationSpeed(1.0D);
            	event.getController().setAnimation(new AnimationBuilder().addAnimation("rot3", true));
            }
            return PlayState.CONTINUE;
        }
        
        /**
         * Chooses the body clip. During melee the stage picks both clip and speed (1 gives base_a
         * at 0.735, 2 gives base_a2 at 0.8, 3 gives base_a3 at 1, and anything else gives h_a at
         * 0.7). Otherwise m_5912_ picks between the target and no-target idle and walk clips.
         */
        private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
    		event.getController().setAnimationSpeed(1D);
    		Vec3 velocity = this.m_20184_();
    		// Horizontal speed only; vertical motion is left out so falling does not speed up the
    		// walk cycle.
    		float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_*velocity.f_82479_+velocity.f_82481_*velocity.f_82481_));
            if(f_19804_.m_135370_(RoyalGuardBase.IS_MELEE).booleanValue())
            {
        		event.getController().setAnimationSpeed(f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==1 ? 0.735D : f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==2 ? 0.8D : f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==3 ? 1D : 0.7D);
            	event.getController().setAnimation(new AnimationBuilder().addAnimation(f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==1 ? "base_a" : f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==2 ? "base_a2" : f_19804_.m_135370_(RoyalGuardBase.MELEE_TYPE).intValue()==3 ? "base_a3" : "h_a", true));
            }
    		else if(this.m_5912_())
    		{
    			// A limb swing within ±0.15 counts as standing still.
    			if(event.getLimbSwingAmount()>-0.15f && event.getLimbSwingAmount()<0.15f )
				{//standby
    				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
				}
				else
				{//walking
					// The walk clip scales with ground speed but never drops below 0.15: a speed
					// of 0.1 plays at 1.0, and 0.01 plays at 0.15.
					event.getController().setAnimationSpeed(Math.max(groundSpeed*10f, 0.15D));
					event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
				}
    		}
    		else
    		{
    			if(event.getLimbSwingAmount()>-0.15f && event.getLimbSwingAmount()<0.15f )
				{//standby
    				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle_no_target", true));
				}
				else
				{//walking
					event.getController().setAnimationSpeed(Math.max(groundSpeed*10f, 0.15D));
					event.getController().setAnimation(new AnimationBuilder().addAnimation("walk_no_target", true));
				}
    		}

            // When m_6084_ is false the speed is set near zero, which holds whatever pose was last
            // chosen.
            if(!this.m_6084_())
            {
                event.getController().setAnimationSpeed(0.00001D);
            }
    		return PlayState.CONTINUE;
    	}

		@Override
		public AnimationFactory getFactory()
		{
			return factory;
		} 
	}
	
	
	
	
	
	
	
	

	
	
	
	/**
	 * Common base for the guards: attributes, spawn equipment from per-slot item fields, alliance
	 * rules, sounds, shield hooks, and the synced flags that tie the melee goals to the
	 * animations.
	 */
	public static abstract class RoyalGuardBase extends AbstractIllager implements RoyalGuardTypesEntity
	{
		protected static final UUID SPEED_MODIFIER_BLOCKING_UUID = UUID.fromString("01cd373b-0ff1-4ded-8630-b380232ed7b1");
		protected static final AttributeModifier SPEED_MODIFIER_BLOCKING = new AttributeModifier(SPEED_MODIFIER_BLOCKING_UUID, "Running speed increase", -0.1D, AttributeModifier.Operation.ADDITION);
		/**
		 * Set by the chase goal when a swing is allowed and read by DoHurtTargetGoal.m_8036_ to
		 * start.
		 */
		protected static final EntityDataAccessor<Boolean> CAN_MELEE = SynchedEntityData.m_135353_(RoyalGuardBase.class, EntityDataSerializers.f_135035_);
		/**
		 * True from DoHurtTargetGoal.m_8056_ until its m_8041_; the animation controllers use it
		 * to tell melee from movement.
		 */
		protected static final EntityDataAccessor<Boolean> IS_MELEE = SynchedEntityData.m_135353_(RoyalGuardBase.class, EntityDataSerializers.f_135035_);
		/**
		 * The current combo stage, written every tick by DoHurtTargetGoal.m_8037_.
		 */
		protected static final EntityDataAccessor<Integer> MELEE_TYPE = SynchedEntityData.m_135353_(RoyalGuardBase.class, EntityDataSerializers.f_135028_);
		protected AbstractIllager leaderOfTheTeam;
		protected boolean isLeaderOfTheTeam;
		protected boolean isNoDamages;
		protected byte attackType;
		/**
		 * Set to 100 by disableShield when the shield is knocked out.
		 */
		protected int shieldCooldownTime;
		/**
		 * Tick counter for the running melee goal; it lives on the entity, and goal start, stop
		 * and stage changes reset it to 0.
		 */
		protected int timer = 0;
		
		/**
		 * Null in the base; each subclass constructor assigns the items getDefaultItem turns into
		 * stacks.
		 */
		protected ItemLike helmet;
		protected ItemLike chestplate;
		protected ItemLike leggings;
		protected ItemLike boots;
		protected ItemLike mainHand;
		protected ItemLike offHand;

		protected RoyalGuardBase(EntityType<? extends AbstractIllager> entityType, Level level)
		{
			super(entityType, level);
			this.attackType=0;
			this.isNoDamages = false;
			this.leaderOfTheTeam=null;
			this.isLeaderOfTheTeam = false;
			this.shieldCooldownTime = 0;
			this.f_21364_ = 15;
			
			this.helmet = null;
			this.chestplate = null;
			this.leggings = null;
			this.boots = null;
			this.mainHand = null;
			this.offHand = null;
			
		}
		/**
		 * Maps each equipment slot to a new stack of the matching item field; the last matching
		 * branch wins, and each slot matches exactly one.
		 */
		protected ItemStack getDefaultItem(EquipmentSlot equipmentSlot)
		{
			ItemStack itemStack = null;
			if(equipmentSlot==EquipmentSlot.HEAD)
			{
				itemStack = new ItemStack(this.helmet);
			}
			if(equipmentSlot==EquipmentSlot.CHEST)
			{
				itemStack = new ItemStack(this.chestplate);
			}
			if(equipmentSlot==EquipmentSlot.LEGS)
			{
				itemStack = new ItemStack(this.leggings);
			}
			if(equipmentSlot==EquipmentSlot.FEET)
			{
				itemStack = new ItemStack(this.boots);
			}
			if(equipmentSlot==EquipmentSlot.MAINHAND)
			{
				itemStack = new ItemStack(this.mainHand);
			}
			if(equipmentSlot==EquipmentSlot.OFFHAND)
			{
				itemStack = new ItemStack(this.offHand);
			}
			return itemStack;
		}
		
		/**
		 * Returns false unconditionally, without calling super.
		 */
		@Override
		public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
		{
			return false;
		}
		
		/**
		 * Allied when super says so, or when the other entity is living with mob type f_21643_ and
		 * neither side has a team from m_5647_.
		 */
		@Override
		public boolean m_7307_(Entity entity)
		{
			if (super.m_7307_(entity))
			{
				return true;
			}
			else if (entity instanceof LivingEntity && ((LivingEntity)entity).m_6336_() == MobType.f_21643_)
			{
				return this.m_5647_() == null && entity.m_5647_() == null;
			}
			else
			{
				return false;
			}
		}
		/**
		 * Equips every slot before calling super, so the inherited spawn logic runs with the gear
		 * already worn.
		 */
		@Nullable
		@Override
		public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag)
		{
			for(EquipmentSlot equipmentSlot : EquipmentSlot.values())
			{
				ItemStack itemStack = this.getDefaultItem(equipmentSlot);
				if(itemStack!=null)
				{
					this.m_8061_(equipmentSlot, itemStack);
				}
			}
			return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
		}
		@Override
		public void m_8119_()
		{
			super.m_8119_();
		}
		/**
		 * Shared baseline; subclasses chain more m_22268_ calls, and later values replace these.
		 */
		public static AttributeSupplier.Builder createAttributes()
		{
			return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.26499998569488525D)
               .m_22268_(Attributes.f_22277_, 64.D).m_22268_(Attributes.f_22276_, 30.D).m_22268_(Attributes.f_22284_, 5.0D).m_22268_(Attributes.f_22278_, 0.35D)
               .m_22268_(Attributes.f_22281_, 2.5D);
		}
		
		/**
		 * Registers the common movement and targeting goals, then calls registerAttackGoal last so
		 * a subclass can swap in its own melee goals.
		 */
		@Override
		protected void m_8099_()
		{
			super.m_8099_();
			this.f_21345_.m_25352_(0, new FloatGoal(this));
			this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
			this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
		    this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		    this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		    this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		    
		    // Passing Raider.class keeps other raiders from being chosen as the revenge target.
		    this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
		    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(300));
		    this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false).m_26146_(300));
		    this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));


			this.registerAttackGoal();
		}
		/**
		 * Default melee pair: DoHurtTargetGoal at priority 0 runs the swing, and GuardAttackGoal
		 * at priority 4 chases and grants it.
		 */
		protected void registerAttackGoal() 
		{
			this.f_21345_.m_25352_(0,new DoHurtTargetGoal(this));
			this.f_21345_.m_25352_(4, new GuardAttackGoal(this, 1.1F, true));
		}
		/**
		 * Gives the three melee values their starting state before anything reads them.
		 */
		@Override
		protected void m_8097_()
		{
			super.m_8097_();
			this.f_19804_.m_135372_(RoyalGuardBase.CAN_MELEE, Boolean.valueOf(false));
			this.f_19804_.m_135372_(RoyalGuardBase.IS_MELEE, Boolean.valueOf(false));
			this.f_19804_.m_135372_(RoyalGuardBase.MELEE_TYPE, Integer.valueOf(0));
		}
		@Override public AbstractIllager getLeader(){return this.leaderOfTheTeam;}
		@Override public boolean canBeTeamLeader(){return false;}
		@Override public int getShieldCooldownTime(){return shieldCooldownTime;}
		@Override public byte getLeaderAttackType(){return ((RoyalGuardTypesEntity)this.leaderOfTheTeam).getAttackType();}
		@Override public byte getAttackType(){return this.attackType;}
		@Override public void setShieldCooldownTime(int shieldCooldownTime){this.shieldCooldownTime=shieldCooldownTime;}
		/**
		 * Success chance is 0.45 plus 0.05 per level from m_44926_; level 2 gives 0.55.
		 * guaranteeDisable adds 0.55, making f at least 1.0, and since nextFloat is below 1 it
		 * always succeeds.
		 */
		@Override
		public void disableShield(boolean guaranteeDisable)
		{
			float f = 0.45F + EnchantmentHelper.m_44926_(this) * 0.05F;
			if (guaranteeDisable)
			{
				f += 0.55F;
			}
			if (this.f_19796_.nextFloat() < f)
			{
				this.setShieldCooldownTime(100);
				this.m_5810_();
				// On success the shield cooldown is set to 100, m_5810_ runs, and event byte 30 is
				// broadcast for this entity.
				this.f_19853_.m_7605_(this, (byte)30);
			}
		}
		public void m_7895_(int wave, boolean applyEnchants)
		{}
		
		@Nonnull
		public SoundEvent m_7930_()
	    {
	       return SoundEvents.f_12577_;
	    }
		
		protected SoundEvent m_7515_()
		{
			return SoundEvents.f_12576_;
		}
	    protected SoundEvent m_5592_()
	    {
	       return SoundEvents.f_12578_;
	    }

	    protected SoundEvent m_7975_(@Nonnull DamageSource damageSource)
	    {
	        return SoundEvents.f_12579_;
	    }
		
		@Override public boolean canUseShield() {return true;}
		
		/**
		 * Runs the inherited handling first, then hands the attacker to breakShield from
		 * RoyalGuardTypesEntity.
		 */
		@Override
		protected void m_6728_(LivingEntity attacker)
		{
			super.m_6728_(attacker);
			this.breakShield(this,attacker);
		}
		
		/**
		 * The damage amount goes to shieldHurt after super has run.
		 */
		@Override
		protected void m_7909_(float damage)
		{
			super.m_7909_(damage);
			this.shieldHurt(damage, this);
		}
		/**
		 * Does not call super; the hurt sound is played through hurtSound with m_7975_'s event.
		 */
		@Override
		protected void m_6677_(DamageSource damageSource)
		{
			this.hurtSound(damageSource, this, this.m_7975_(damageSource));
		}
		
		@Override
		protected void m_7355_(BlockPos pos, BlockState state) {
			this.m_5496_(ModSounds.ROYAL_GUARD_STEP.get(),0.75f,1f);
		}
	}
	/**
	 * Chase goal that does no damage itself: when m_6739_ finds the enemy in reach it raises
	 * CAN_MELEE for DoHurtTargetGoal.
	 */
	static class GuardAttackGoal extends MeleeAttackGoal {
		/**
		 * Kept with the RoyalGuardBase type so the goal can write the guard's synced flags.
		 */
		protected final RoyalGuardBase mobEntity;

		public GuardAttackGoal(RoyalGuardBase mob, double speed, boolean pauseWhenMobIdle) {
			super(mob, speed, pauseWhenMobIdle);
			this.mobEntity = mob;
		}

        /**
         * After the base stop, m_21561_ stays set only while the target exists and m_6084_ is true
         * for it.
         */
        public void m_8041_()
        {
            super.m_8041_();
            this.f_25540_.m_21561_(f_25540_.m_5448_()!=null && f_25540_.m_5448_().m_6084_());
        }
        
        // Allows a melee swing when the enemy is in reach and the shield is down, or rarely while blocking
        protected void m_6739_(LivingEntity enemy, double distToEnemySqr)
        {
        	// Example: squared distance 4, enemy width 0.6, health 20 of 60. Since 20 is below
        	// 60/1.3 ≈ 46.15, paddedDistSqr = 4+18+0.6 = 22.6.
        	double paddedDistSqr = distToEnemySqr + 18 + enemy.m_20205_() + (f_25540_.m_21223_()>=f_25540_.m_21233_()/1.3 ? 120 : 0);
        	if ((paddedDistSqr<=mobEntity.m_20270_(enemy) 
	        		   || mobEntity.m_142469_().m_82381_(enemy.m_142469_().m_82400_(2F)) 
	        		   || mobEntity.m_142469_().m_82381_(enemy.m_142469_().m_82377_(2F, 2F, 2F))) 
	        		   && this.m_25565_() <= 0 
	        		   && (!mobEntity.m_21254_() || mobEntity.m_21254_() && mobEntity.m_21187_().nextInt(60)==0 || mobEntity.m_21254_() && mobEntity.m_21187_().nextInt(10)==0 && mobEntity.f_19802_>0)
	        		   )
	        {
	        	mobEntity.m_20088_().m_135381_(RoyalGuardBase.CAN_MELEE, true);
	           this.m_25563_();
	        }
        }

        /**
         * Returns 20 whatever value is passed in.
         */
        protected int m_183277_(int ticks) {
           return 20;
        }
	}

	 /**
	  * Timed swing goal: the shared timer counts ticks, the hit lands on one fixed tick, and
	  * hasNext lets a subclass chain further stages.
	  */
	 static class DoHurtTargetGoal extends Goal {
		 protected final RoyalGuardBase mob;
		 /**
		  * Combo stage, starting at 1 and raised by one each time m_8045_ chains a segment.
		  */
		 protected int type;
		 protected boolean canMoving;
		 /**
		  * When true, m_8045_ starts a new segment instead of ending the goal once the current one
		  * runs out.
		  */
		 protected boolean hasNext;
		 public DoHurtTargetGoal(RoyalGuardBase entity)
		 {
			// Claims LOOK and MOVE, so lower-priority goals using those flags are paused during
			// the swing.
			this.m_7021_(EnumSet.of(Goal.Flag.LOOK,Goal.Flag.MOVE));
			this.mob = entity;
		 }
		@Override
		public boolean m_8036_() 
		{
			return this.mob.m_20088_().m_135370_(RoyalGuardBase.CAN_MELEE) && this.mob.m_5448_() != null;
		}
		/**
		 * Without hasNext the goal runs while timer is below getAnimationTick (16 here, so ticks 0
		 * to 15). With hasNext, an expired segment resets timer, increments type, and continues
		 * only while the target exists with f_20916_ above zero.
		 */
		@Override
		public boolean m_8045_()
		{
			if(!this.hasNext)
			{
				return this.isAttacking();
			}
			else if(!this.isAttacking())
			{
				this.mob.timer = 0;
				this.type++;
				return this.mob.m_5448_()!=null && this.mob.m_5448_().f_20916_>0;
			}
			return true;
		}
		protected boolean isAttacking()
		{
			return this.mob.timer<this.getAnimationTick();
		}
		protected int getAnimationTick()
		{
			return 16;
		}
		protected int getAnimationActionTick()
		{
			return 9;
		}
		/**
		 * Returns true only while the guard's f_20916_ is above zero and its target is closer than
		 * 6 by m_20270_.
		 */
		@Override
		public boolean m_6767_()
		{
			return this.mob.f_20916_>0 && this.mob.m_5448_()!=null && this.mob.m_20270_(this.mob.m_5448_())<6F;
		}
		/**
		 * Starts at stage 1, lowers CAN_MELEE so the chase goal must grant the next swing again,
		 * and plays the swing sound.
		 */
		public void m_8056_()
		{
			this.mob.timer = 0;
			this.type = 1;
			this.mob.m_20088_().m_135381_(RoyalGuardBase.IS_MELEE, Boolean.valueOf(true));
			this.mob.m_20088_().m_135381_(RoyalGuardBase.CAN_MELEE, Boolean.valueOf(false));
			// Overwritten by type on the first tick of m_8037_.
			this.mob.m_20088_().m_135381_(RoyalGuardBase.MELEE_TYPE, Integer.valueOf(11));
			this.mob.m_5496_(ModSounds.VINDICATOR_ATTACK.get(), 1.0F, 1.0F);
		}
		public void m_8037_()
		{
			this.mob.timer++;
			// Horizontal motion is cleared at the start of every tick, so the lunge added by
			// moving lasts only the tick it is applied.
			this.mob.m_20334_(0,this.mob.m_20184_().f_82480_,0);
			
			// With the base values the lunge comes at timer 6 and the hit at timer 9, inside the
			// 16-tick segment.
			this.attack(this.getAnimationActionTick());
			this.moving(6);
            if (!this.canMoving) {
                this.mob.m_21573_().m_26573_();
            }
            if (this.mob.m_5448_() != null)
            {
            	this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
            	if (this.canMoving)
            	{
            		this.mob.m_21573_().m_5624_(this.mob.m_5448_(),1D);
            	}
            }
			this.mob.m_20088_().m_135381_(RoyalGuardBase.MELEE_TYPE, Integer.valueOf(this.type));
		}
        protected void attack(int i )
        {
            // Fires once, on the exact tick, because timer rises by one per m_8037_ call.
            if (this.mob.timer == i)
            {
                this.mob.m_5496_(ModSounds.ROYAL_GUARD_ATTACK.get(), 2F, 1.5F);
                CombatEvent.AreaAttack(this.mob,3.5f,3.5f,3.5f,3.5f,180,0.8f,0,0.5,false);
                this.canMoving = false;
            }
        }
		/**
		 * Restores the non-melee state so the animations leave the attack clips, and keeps
		 * m_21561_ set only while the target is alive.
		 */
		public void m_8041_()
		{
			this.mob.timer = 0;
			this.mob.m_20088_().m_135381_(RoyalGuardBase.IS_MELEE, Boolean.valueOf(false));
			float r = (float) Math.toRadians(this.mob.f_20883_%360+90+(this.mob.m_21187_().nextFloat()*150)-75);
			
			this.mob.m_21561_(mob.m_5448_()!=null && mob.m_5448_().m_6084_());
		}
        protected void moving(int i)
        {
            if (this.mob.timer == i && this.mob.m_5448_() != null)
            {
            	// Adds the horizontal gap to the target divided by π; a target 6 blocks east adds
            	// about 1.91 to x velocity.
            	this.mob.m_20256_(this.mob.m_20184_().m_82520_((this.mob.m_5448_().m_20185_()-this.mob.m_20185_())/Math.PI,0D,(this.mob.m_5448_().m_20189_()-this.mob.m_20189_())/Math.PI));
            }
        }
	}
	
}
