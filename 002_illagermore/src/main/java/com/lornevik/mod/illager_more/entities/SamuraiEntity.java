/*
 * The plain samurai, registered as "samurai". It fights as the new samurai does and inherits its
 * goals, attributes and synched state; the only thing it adds is IS_BLOCK, the blocking flag its
 * renderer reads, which starts false. Being of the SAMURAI type, it drops the extra emeralds that
 * NewSamuraiEntity.m_7472_ gives that type.
 */
package com.lornevik.mod.illager_more.entities;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.Level;

public class SamuraiEntity extends NewSamuraiEntity {

    public static final EntityDataAccessor<Boolean> IS_BLOCK =
            SynchedEntityData.m_135353_(SamuraiEntity.class, EntityDataSerializers.f_135035_);

    public SamuraiEntity(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IS_BLOCK, false);
    }
}
