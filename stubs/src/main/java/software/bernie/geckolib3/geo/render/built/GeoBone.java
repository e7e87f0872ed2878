// Stand-in for GeckoLib 3's GeoBone: a named bone with its pivot, its turn in degrees, its cubes and child bones.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
	public final String name;
	public final float[] pivot;
	public final float[] rotation;
	public final List<GeoCube> childCubes = new ArrayList<>();
	public final List<GeoBone> childBones = new ArrayList<>();

	public GeoBone(String name, float[] pivot, float[] rotation) {
		this.name = name;
		this.pivot = pivot;
		this.rotation = rotation;
	}

	@Override
	public String getName() {
		return name;
	}
}
