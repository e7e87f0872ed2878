/*
 * Holds int codes for a knight's combat phases, attacks and skills, grouped by name prefix; the
 * same value repeats across groups, so a code such as 1 has meaning only together with the field
 * that holds it.
 */
package com.lornevik.mod.illager_more.entities.attribute;

public class KnightAttack {
    public static final int PHASE_IDLE=-1;
    public static final int PHASE_OBSERVE_WITH_HORSE=0;
    /**
     * Has the same value 0 as PHASE_OBSERVE_WITH_HORSE.
     */
    public static final int PHASE_OBSERVE=0;
    public static final int PHASE_ATTACK_WITH_HORSE=1;
    public static final int PHASE_ATTACK=2;
    public static final int PHASE_FULL_STRENGTH=3;
    public static final int PHASE_DEAD=4;

    //攻击障碍物或者目标
    public static final int ATTACK_AND_KNOCKBACK=1;
    //观察技能
    public static final int SKILL_ASSAULT_OBSERVE=1;

    public static final int SKILL_COMMAND_TEAMMATES=1;
    //三种攻击
    public static final int ATTACK_LEFT=1;
    public static final int ATTACK_RIGHT=2;
    public static final int ATTACK_THORN=3;

    //技能
    //冲锋
    public static final int SKILL_ASSAULT=1;
    public static final int SKILL_JUMP_WITH_HORSE=2;

}
