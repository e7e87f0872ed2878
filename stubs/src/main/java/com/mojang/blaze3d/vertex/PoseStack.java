// Stand-in for Minecraft's PoseStack: a stack of transforms (turn, scale and translation) applied to drawn vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Quaternion;

public class PoseStack {
	/** Each pose is a 3x3 matrix, row by row, then the translation. */
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[] { 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0 });
	}

	public void m_85836_() {
		poses.push(poses.peek().clone());
	}

	public void m_85849_() {
		if (poses.size() == 1)
			throw new IllegalStateException("Pose stack underflow");
		poses.pop();
	}

	public void m_85837_(double x, double y, double z) {
		float[] p = poses.peek();
		float[] moved = transform((float) x, (float) y, (float) z);
		p[9] = moved[0];
		p[10] = moved[1];
		p[11] = moved[2];
	}

	public void m_85841_(float x, float y, float z) {
		float[] p = poses.peek();
		for (int row = 0; row < 3; row++) {
			p[row * 3] *= x;
			p[row * 3 + 1] *= y;
			p[row * 3 + 2] *= z;
		}
	}

	public void m_85845_(Quaternion rotation) {
		float[] p = poses.peek();
		float[] r = rotation.matrix();
		float[] m = p.clone();
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				p[row * 3 + col] = m[row * 3] * r[col] + m[row * 3 + 1] * r[3 + col] + m[row * 3 + 2] * r[6 + col];
	}

	/** The point (x, y, z) moved by the current transform. */
	public float[] transform(float x, float y, float z) {
		float[] p = poses.peek();
		return new float[] { p[0] * x + p[1] * y + p[2] * z + p[9], p[3] * x + p[4] * y + p[5] * z + p[10], p[6] * x + p[7] * y + p[8] * z + p[11] };
	}
}
