/*
 * The aggressive man: a GeckoLib-animated monster that targets the nearest player and walks up to
 * hit it. Its one animation controller plays the walk animation while it moves and the idle one
 * otherwise.
 */
package net.mcreator.man.entity;

import net.mcreator.man.init.ManModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Implements IAnimatable so GeckoLib reads its animation data through getFactory; each instance
 * owns one AnimationFactory, created with it.
 */
public class ManaggresiveEntity extends Monster implements IAnimatable {
	private final AnimationFactory factory = new AnimationFactory(this);

	/**
	 * The spawn packet's contents are not read: the type comes from ManModEntities.MANAGGRESIVE,
	 * so that registry entry must be filled before this runs.
	 */
	public ManaggresiveEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ManModEntities.MANAGGRESIVE.get(), world);
	}

	public ManaggresiveEntity(EntityType<ManaggresiveEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Both goals take priority 1 in their own selectors; the false flag means a target player
		// need not be in sight.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
		// Chases at 1.2 times its base speed and, with the true flag, keeps following a target it
		// can no longer see.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, true));
	}

	public static void init() {
	}

	/**
	 * Starts from Mob.m_21552_() and sets five values; MainTest checks DefaultAttributes.m_22301_
	 * for this type once all parts load.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.35);
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 6);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}

	/**
	 * Both branches loop their animation and return CONTINUE, so the controller never stops;
	 * ManTest makes isMoving true by setting f_20924_ before a render.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		if (event.isMoving()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stalker.walk", true));
			return PlayState.CONTINUE;
		}
		event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.stalker.idle", true));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// ManTest's animation helper looks the controller up by this name, and the 0 means
		// animations switch without blending ticks.
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
