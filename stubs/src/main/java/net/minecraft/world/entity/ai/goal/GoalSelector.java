// Stand-in for Minecraft's GoalSelector: each tick, stops goals that can't go on, starts usable goals whose
// controls are free or held by a goal of lower priority (a higher number), and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<WrappedGoal> availableGoals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
		availableGoals.sort(Comparator.comparingInt(w -> w.priority));
	}

	public void m_25373_() {
		for (WrappedGoal w : availableGoals)
			if (w.running && !w.goal.m_8045_()) {
				w.running = false;
				w.goal.m_8041_();
			}
		for (WrappedGoal w : availableGoals) {
			if (w.running || !canReplaceAll(w) || !w.goal.m_8036_())
				continue;
			for (WrappedGoal other : availableGoals)
				if (other.running && other.goal.m_7684_().stream().anyMatch(w.goal.m_7684_()::contains)) {
					other.running = false;
					other.goal.m_8041_();
				}
			w.running = true;
			w.goal.m_8056_();
		}
		for (WrappedGoal w : availableGoals)
			if (w.running)
				w.goal.m_8037_();
	}

	private boolean canReplaceAll(WrappedGoal candidate) {
		return availableGoals.stream().noneMatch(o -> o.running && o.priority <= candidate.priority && o.goal.m_7684_().stream().anyMatch(candidate.goal.m_7684_()::contains));
	}

	private static final class WrappedGoal {
		final int priority;
		final Goal goal;
		boolean running;

		WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
