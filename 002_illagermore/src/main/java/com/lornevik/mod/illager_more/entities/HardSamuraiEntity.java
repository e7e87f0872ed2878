/*
 * Supplies a static attribute builder and a package-private three-value enum. The class declares
 * no superclass and holds no instance state.
 */
package com.lornevik.mod.illager_more.entities;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;

public class HardSamuraiEntity {

    public static AttributeSupplier.Builder createAttributes() {
        // Adds four values on top of Monster.m_33035_(). The literal 0.28F is a float widened to
        // double, giving about 0.2800000012 rather than exactly 0.28.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.28F)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 26.0D)
                .m_22268_(Attributes.f_22281_, 1.0D);
    }

    /**
     * samuraiLevel runs from 1 to 3 in declaration order, one more than ordinal(): POWERFUL has
     * ordinal 0 but samuraiLevel 1.
     */
    enum SamuraiLevel {
        POWERFUL(1),
        DEFAULT(2),
        NOOB(3);

        public final int samuraiLevel;
        SamuraiLevel(int level) {
            this.samuraiLevel = level;
        }
    }
}
