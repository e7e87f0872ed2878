// Stand-in for GeckoLib 3's IBone: a named bone of a geo model, as handed to renderer hooks.
package software.bernie.geckolib3.core.processor;

public interface IBone {
	String getName();
}
