// Stand-in for Minecraft's PathFinder: holds the node evaluator and node budget a navigation was built with; the stand-in finds no paths.
package net.minecraft.world.level.pathfinder;

public class PathFinder {
	private final NodeEvaluator nodeEvaluator;
	private final int maxVisitedNodes;

	public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
		this.nodeEvaluator = nodeEvaluator;
		this.maxVisitedNodes = maxVisitedNodes;
	}
}
