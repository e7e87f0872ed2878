/*
 * The "man" mod. Its constructor initialises GeckoLib, which draws both men, and attaches the
 * deferred item and entity registers to the mod bus so that they are filled when Forge registers.
 */
package net.mcreator.man;

import net.mcreator.man.init.ManModEntities;
import net.mcreator.man.init.ManModItems;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib3.GeckoLib;

@Mod("man")
public class ManMod {
	public ManMod() {
		GeckoLib.initialize();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ManModItems.REGISTRY.register(bus);
		ManModEntities.REGISTRY.register(bus);
	}
}
