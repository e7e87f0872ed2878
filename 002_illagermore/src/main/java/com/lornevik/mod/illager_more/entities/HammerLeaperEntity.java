/*
 * Defines an illager mob that spawns wearing the four HAMMER_LEAPER armor pieces from ModItems and
 * fights with MeleeAttackGoal. createAttributes supplies its attribute builder. m_8099_ puts
 * movement and look goals in f_21345_ and targeting goals aimed at players, villagers and iron
 * golems in f_21346_. The sound methods return fixed SoundEvents constants or the ModSounds step
 * sound, and several overrides only forward to the parent.
 */
package com.lornevik.mod.illager_more.entities;

import com.lornevik.mod.illager_more.init.ModItems;
import com.lornevik.mod.illager_more.init.ModSounds;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class HammerLeaperEntity extends AbstractIllager {
    public HammerLeaperEntity(EntityType<? extends AbstractIllager> type, Level worldIn) {
        super(type, worldIn);
        this.f_19793_ = 1.0F;
        this.f_21364_ = 20;
    }

    /**
     * Returns false whatever fallDistance, multiplier and damageSource are, so the parent's
     * version of this method is never reached.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        return false;
    }

    /**
     * Starts from the Monster.m_33035_() builder and adds six attribute values. It returns the
     * builder itself, so the caller can add more before finishing it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, 0.273D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22278_, 2.10D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22282_, 1.5D);
    }

    /**
     * Equips the full Hammer Leaper armor set on spawn.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Each slot gets its own new ItemStack, so the four pieces are separate stacks rather than
        // one shared instance.
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.HAMMER_LEAPER_HELMET.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.HAMMER_LEAPER_CHESTPLATE.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.HAMMER_LEAPER_LEGGINGS.get()));
        this.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.HAMMER_LEAPER_BOOTS.get()));

        // Armor is placed before the parent call, and the parent's SpawnGroupData is returned
        // unchanged.
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    protected void m_8099_() {
        // FloatGoal sits at 0 and MeleeAttackGoal at 2. MeleeAttackGoal gets 1.0D and false, while
        // both strolling goals below get 0.6D.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        // RandomLookAroundGoal and RandomStrollGoal share the number 8.
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        // Given Mob.class instead of Player.class, this LookAtPlayerGoal can face any mob within
        // 8.0F, not only players.
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Targeting goals go into f_21346_, apart from the goals above. HurtByTargetGoal is built
        // with Raider.class, and m_26044_() is applied to it.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // The Player and AbstractVillager searches both get m_26146_(300), but the IronGolem
        // search does not. The boolean is true only for players.
        this.f_21346_.m_25352_(2, (new NearestAttackableTargetGoal(this, Player.class, true)).m_26146_(300));
        this.f_21346_.m_25352_(3, (new NearestAttackableTargetGoal(this, AbstractVillager.class, false)).m_26146_(300));
        // The AbstractVillager and IronGolem searches share the number 3.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.tickCrouch();
    }

    private void tickCrouch() {

    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    public boolean m_6469_(DamageSource src, float damage) {
        return super.m_6469_(src, damage);
    }

    /**
     * Gets the celebration sound
     */
    @Nonnull
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12576_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    /**
     * The same sound is returned whatever damageSource is.
     */
    protected SoundEvent m_7975_(@Nonnull DamageSource damageSource) {
        return SoundEvents.f_12579_;
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // pos and blockIn are ignored, so every call plays ModSounds.ROYAL_GUARD_STEP with the
        // same arguments 0.75F and 1.0F.
        this.m_5496_(ModSounds.ROYAL_GUARD_STEP.get(), 0.75F, 1.0F);
    }
}
