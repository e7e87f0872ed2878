// Stand-in for Minecraft's Vector3f: a direction of three floats; the unit axes give turns about themselves.
package com.mojang.math;

public final class Vector3f {
	public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
	public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
	public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);
	final float x;
	final float y;
	final float z;

	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The turn by the given radians about this axis. */
	public Quaternion m_122270_(float radians) {
		return new Quaternion(this, radians, false);
	}

	/** The turn by the given degrees about this axis. */
	public Quaternion m_122240_(float degrees) {
		return new Quaternion(this, degrees, true);
	}
}
