// Stand-in for Minecraft's NodeEvaluator: how a kind of mob judges the blocks on its way.
package net.minecraft.world.level.pathfinder;

public abstract class NodeEvaluator {
}
