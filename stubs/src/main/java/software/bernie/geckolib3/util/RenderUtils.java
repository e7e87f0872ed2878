// Stand-in for GeckoLib 3's RenderUtils: puts a pose stack in a bone's frame, turned about the bone's pivot.
package software.bernie.geckolib3.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class RenderUtils {
	public static void prepMatrixForBone(PoseStack stack, GeoBone bone) {
		stack.m_85837_(bone.pivot[0] / 16.0F, bone.pivot[1] / 16.0F, bone.pivot[2] / 16.0F);
		if (bone.rotation[2] != 0.0F)
			stack.m_85845_(Vector3f.f_122227_.m_122240_(bone.rotation[2]));
		if (bone.rotation[1] != 0.0F)
			stack.m_85845_(Vector3f.f_122225_.m_122240_(bone.rotation[1]));
		if (bone.rotation[0] != 0.0F)
			stack.m_85845_(Vector3f.f_122223_.m_122240_(bone.rotation[0]));
		stack.m_85837_(-bone.pivot[0] / 16.0F, -bone.pivot[1] / 16.0F, -bone.pivot[2] / 16.0F);
	}
}
