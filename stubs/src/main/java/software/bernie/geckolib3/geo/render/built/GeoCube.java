// Stand-in for GeckoLib 3's GeoCube: a box from its origin, of its size, in sixteenths of a block.
package software.bernie.geckolib3.geo.render.built;

public record GeoCube(float[] origin, float[] size) {
}
