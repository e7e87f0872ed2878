// Stand-in for Minecraft's PoseStack: a stack of transforms (translation and scale) applied to drawn vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[] { 0, 0, 0, 1, 1, 1 });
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
		p[0] += p[3] * x;
		p[1] += p[4] * y;
		p[2] += p[5] * z;
	}

	public void m_85841_(float x, float y, float z) {
		float[] p = poses.peek();
		p[3] *= x;
		p[4] *= y;
		p[5] *= z;
	}

	/** The point (x, y, z) moved by the current transform. */
	public float[] transform(float x, float y, float z) {
		float[] p = poses.peek();
		return new float[] { p[0] + p[3] * x, p[1] + p[4] * y, p[2] + p[5] * z };
	}
}
