/*
 * Contract for clone entities: four float color channels with getters and setters, an owning
 * LivingEntity, a dying flag with its tick counter, and a maximum living-tick count.
 */
package com.lornevik.mod.illager_more.entities.magic_clone;

import net.minecraft.world.entity.LivingEntity;

public interface MagicClonesTypeEntitiy {

    float getAlpha();

    float getRed();

    float getBlue();

    float getGreen();

    void setAlpha(float alpha);

    void setRed(float red);

    void setBlue(float blue);

    void setGreen(float green);

    LivingEntity getOwner();

    void setOwner(LivingEntity entity);

    boolean isCloneDying();

    void setCloneDying(boolean cloneDying);

    int cloneDyingTicks();

    void setCloneDyingTicks(int cloneDyingTicks);

    int getMaxLivingTicks();
}
