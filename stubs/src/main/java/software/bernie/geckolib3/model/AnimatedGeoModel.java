// Stand-in for GeckoLib 3's AnimatedGeoModel: runs an animatable's controllers; each chosen animation must be in its animation file.
package software.bernie.geckolib3.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
	private static final Map<ResourceLocation, JsonObject> ANIMATION_FILES = new ConcurrentHashMap<>();

	public abstract ResourceLocation getAnimationFileLocation(T animatable);

	@SuppressWarnings("unchecked")
	public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent<T> predicate) {
		// Only checks that each chosen animation is named in the file; unlike GeckoLib, no
		// keyframes are read and no bone is moved.
		JsonObject animations = ANIMATION_FILES.computeIfAbsent(getAnimationFileLocation(entity), file -> GeoModel.readJson(file).getAsJsonObject("animations"));
		for (AnimationController<?> controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
			((AnimationController<T>) controller).process(predicate);
			if (controller.getCurrentAnimation() != null && !animations.has(controller.getCurrentAnimation().animationName()))
				throw new IllegalStateException("Could not load animation: " + controller.getCurrentAnimation().animationName() + ". Is it missing?");
		}
	}
}
