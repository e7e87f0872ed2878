// Stand-in for GeckoLib 3's entry point: a mod calls initialize before GeckoLib can load models for it.
package software.bernie.geckolib3;

public class GeckoLib {
	public static volatile boolean hasInitialized;

	public static void initialize() {
		hasInitialized = true;
	}
}
