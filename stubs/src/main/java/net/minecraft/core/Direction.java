// Stand-in for Minecraft's Direction: the six block faces, and the horizontal one an entity faces.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int x;
	private final int y;
	private final int z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Direction m_122364_(double yRot) {
		return new Direction[] { SOUTH, WEST, NORTH, EAST }[(int) Math.floor(yRot / 90.0D + 0.5D) & 3];
	}

	public int m_122429_() {
		return x;
	}

	public int m_122430_() {
		return y;
	}

	public int m_122431_() {
		return z;
	}
}
