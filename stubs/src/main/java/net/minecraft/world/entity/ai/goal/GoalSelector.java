// Stand-in for Minecraft's GoalSelector (1.18.2): stops running goals that can't go on, starts usable goals (in the order they were
// added) whose controls (flags) are free or held by an interruptible goal of lower priority, which it stops; then ticks running goals.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
	private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
		@Override
		public boolean m_8036_() {
			return false;
		}
	});
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

	public void m_25352_(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	/** The full update, which a mob runs every other tick (and on its first ticks). */
	public void m_25373_() {
		m_25386_().filter(w -> !w.m_8045_()).toList().forEach(WrappedGoal::m_8041_);
		lockedFlags.values().removeIf(w -> !w.m_7620_());
		for (WrappedGoal w : availableGoals) {
			if (w.m_7620_() || !w.m_7684_().stream().allMatch(flag -> lockedFlags.getOrDefault(flag, NO_GOAL).m_26016_(w)) || !w.m_8036_())
				continue;
			for (Goal.Flag flag : w.m_7684_()) {
				lockedFlags.getOrDefault(flag, NO_GOAL).m_8041_();
				lockedFlags.put(flag, w);
			}
			w.m_8056_();
		}
		m_186081_(true);
	}

	/** Ticks the running goals: all of them, or only those that ask to be ticked every game tick. */
	public void m_186081_(boolean all) {
		for (WrappedGoal w : availableGoals)
			if (w.m_7620_() && (all || w.m_183429_()))
				w.m_8037_();
	}

	/** Every goal added, running or not. */
	public Set<WrappedGoal> m_148105_() {
		return availableGoals;
	}

	public Stream<WrappedGoal> m_25386_() {
		return availableGoals.stream().filter(WrappedGoal::m_7620_);
	}
}
