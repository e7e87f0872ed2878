// Stand-in for Forge's ModLoadingContext: where a mod being constructed registers its configs, and whose namespace
// short registry names take while it loads.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private String activeNamespace;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** The mod id of the mod being loaded, or minecraft's. */
	public String getActiveNamespace() {
		return activeNamespace == null ? "minecraft" : activeNamespace;
	}

	void setActiveNamespace(String namespace) {
		activeNamespace = namespace;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		new ModConfig(type, spec, fileName);
	}
}
