// Stand-in for Minecraft's Abilities: what a player's game mode lets it do; an invulnerable player takes no damage
// but what bypasses invulnerability.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35937_;
}
