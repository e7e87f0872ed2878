/*
 * The man from the fog: a GeckoLib-animated monster that does nothing by itself but run
 * ManfromthefogOnEntityTickUpdateProcedure on each of its ticks. Its one animation controller plays
 * the walk animation while it moves and the idle one otherwise.
 */
package net.mcreator.man.entity;

import net.mcreator.man.init.ManModEntities;
import net.mcreator.man.procedures.ManfromthefogOnEntityTickUpdateProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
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
 * Unlike the aggressive man it adds no goals and sets no target; it acts only through the
 * procedure run from m_6075_.
 */
public class ManfromthefogEntity extends Monster implements IAnimatable {
	private final AnimationFactory factory = new AnimationFactory(this);

	/**
	 * The packet is ignored; the type comes from ManModEntities.MANFROMTHEFOG.
	 */
	public ManfromthefogEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ManModEntities.MANFROMTHEFOG.get(), world);
	}

	public ManfromthefogEntity(EntityType<ManfromthefogEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// super runs first, so the procedure sees the state left by this tick's base update.
		super.m_6075_();
		// Once m_6084_ is false the procedure is skipped; ManTest kills a man at tick 1190 and
		// expects no aggressive man 30 ticks later, which rests on this check. On a client level
		// the procedure returns at once, as it needs a ServerLevel.
		if (this.m_6084_())
			ManfromthefogOnEntityTickUpdateProcedure.execute(this.f_19853_, this);
	}

	public static void init() {
	}

	/**
	 * Sets four values, leaving out the f_22277_ entry that the aggressive man sets to 64.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}

	/**
	 * Same walk and idle choice as the aggressive man, both looping with CONTINUE.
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
		// ManTest reads the current animation from the controller named controller, so the name
		// must stay.
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
