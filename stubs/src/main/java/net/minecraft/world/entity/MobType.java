// Stand-in for Minecraft's MobType: the group a living entity belongs to (the undead and illagers among them).
package net.minecraft.world.entity;

public class MobType {
	public static final MobType f_21640_ = new MobType();
	public static final MobType f_21641_ = new MobType();
	public static final MobType f_21643_ = new MobType();
}
