// Stand-in for Minecraft's WalkNodeEvaluator: how a walking mob judges blocks; leaves are in its way unless a subclass says otherwise.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator extends NodeEvaluator {
	protected BlockPathTypes m_6603_(BlockGetter level, boolean canOpenDoors, boolean canEnterDoors, BlockPos pos, BlockPathTypes type) {
		return type == BlockPathTypes.LEAVES ? BlockPathTypes.BLOCKED : type;
	}
}
