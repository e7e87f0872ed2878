// Stand-in for GeckoLib 3's GeoBone: a named bone with its cubes and child bones.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
	public final String name;
	public final List<GeoCube> childCubes = new ArrayList<>();
	public final List<GeoBone> childBones = new ArrayList<>();

	public GeoBone(String name) {
		this.name = name;
	}
}
