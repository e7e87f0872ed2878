// Stand-in for Minecraft's Quaternion: a rotation, as four components.
package com.mojang.math;

public final class Quaternion {
	public static final Quaternion f_80118_ = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
	final float i;
	final float j;
	final float k;
	final float r;

	public Quaternion(float i, float j, float k, float r) {
		this.i = i;
		this.j = j;
		this.k = k;
		this.r = r;
	}

	/** The turn by angle about the given axis. */
	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		if (degrees)
			angle *= (float) (Math.PI / 180.0);
		float sin = (float) Math.sin(angle / 2.0F);
		this.i = axis.x * sin;
		this.j = axis.y * sin;
		this.k = axis.z * sin;
		this.r = (float) Math.cos(angle / 2.0F);
	}

	/** Turns by x radians about X, then y about Y, then z about Z, in the turned frame. */
	public static Quaternion m_175228_(float x, float y, float z) {
		return product(new Quaternion(Vector3f.f_122223_, x, false), new Quaternion(Vector3f.f_122225_, y, false), new Quaternion(Vector3f.f_122227_, z, false));
	}

	private static Quaternion product(Quaternion... turns) {
		Quaternion q = f_80118_;
		for (Quaternion t : turns)
			q = new Quaternion(q.r * t.i + q.i * t.r + q.j * t.k - q.k * t.j, q.r * t.j - q.i * t.k + q.j * t.r + q.k * t.i, q.r * t.k + q.i * t.j - q.j * t.i + q.k * t.r,
					q.r * t.r - q.i * t.i - q.j * t.j - q.k * t.k);
		return q;
	}

	/** The rotation as a 3x3 matrix, row by row. */
	public float[] matrix() {
		float xx = 2 * i * i, yy = 2 * j * j, zz = 2 * k * k;
		float xy = 2 * i * j, yz = 2 * j * k, zx = 2 * k * i;
		float xr = 2 * i * r, yr = 2 * j * r, zr = 2 * k * r;
		return new float[] { 1 - yy - zz, xy - zr, zx + yr, xy + zr, 1 - zz - xx, yz - xr, zx - yr, yz + xr, 1 - xx - yy };
	}
}
