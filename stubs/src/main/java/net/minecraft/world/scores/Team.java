// Stand-in for Minecraft's Team: a scoreboard team; the stand-in has no scoreboard, so no entity is on one.
package net.minecraft.world.scores;

public abstract class Team {
}
