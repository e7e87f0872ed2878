// Stand-in for GeckoLib 3's GeoModelProvider: where an animatable's geometry and texture are, and the loaded geometry.
package software.bernie.geckolib3.model.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
	private static final Map<ResourceLocation, GeoModel> GEO_MODELS = new ConcurrentHashMap<>();

	public GeoModel getModel(ResourceLocation location) {
		if (!GeckoLib.hasInitialized)
			throw new IllegalStateException("GeckoLib was not initialized");
		return GEO_MODELS.computeIfAbsent(location, GeoModel::load);
	}

	public abstract ResourceLocation getModelLocation(T object);

	public abstract ResourceLocation getTextureLocation(T object);
}
