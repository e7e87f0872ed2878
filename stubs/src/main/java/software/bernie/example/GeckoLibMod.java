// Stand-in for GeckoLib 3's example mod: only its switch that keeps the example content out of a development run.
package software.bernie.example;

public class GeckoLibMod {
	public static boolean DISABLE_IN_DEV = false;
}
