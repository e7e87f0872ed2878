// Stand-in for Minecraft's GroundPathNavigation: the navigation of mobs that walk, built on a walking node evaluator.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob, Level level) {
		super(mob, level);
	}

	@Override
	protected PathFinder m_5532_(int maxVisitedNodes) {
		f_26508_ = new WalkNodeEvaluator();
		return new PathFinder(f_26508_, maxVisitedNodes);
	}
}
