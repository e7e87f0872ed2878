/*
 * A plain Mob for the hunter plushie that adds no behaviour, plus its attribute builder.
 */
package com.altetro.illagerplushies.entity;

import com.altetro.illagerplushies.init.IllagerPlushiesModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class HunterPlushieEntity extends Mob {
	public HunterPlushieEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet goes unread, and the type always comes from
		// IllagerPlushiesModEntities.HUNTER_PLUSHIE.
		this(IllagerPlushiesModEntities.HUNTER_PLUSHIE.get(), world);
	}

	public HunterPlushieEntity(EntityType<HunterPlushieEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Copies the Mob defaults, then sets two attributes to 0.3 and 10, matching every other
		// plushie. The test expects default attributes for this type.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
