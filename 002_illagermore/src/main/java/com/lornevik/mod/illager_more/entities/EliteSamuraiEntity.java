/*
 * Marks a ShogunEntity variant by overriding isElitesSamurai to return true; construction is
 * passed unchanged to the parent constructor.
 */
package com.lornevik.mod.illager_more.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.Level;

public class EliteSamuraiEntity extends ShogunEntity {

    public EliteSamuraiEntity(EntityType<? extends AbstractIllager> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected boolean isElitesSamurai() {
        return true;
    }
}
