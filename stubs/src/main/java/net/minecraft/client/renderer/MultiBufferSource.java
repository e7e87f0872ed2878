// Stand-in for Minecraft's MultiBufferSource: hands out a vertex buffer per render type; BufferSource records what was drawn.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, Integer> vertices = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			vertices.putIfAbsent(type, 0);
			return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.merge(type, 1, Integer::sum);
		}

		/** The vertices drawn with each render type since the last endBatch. */
		public Map<RenderType, Integer> drawn() {
			return vertices;
		}

		public void m_109911_() {
			vertices.clear();
		}
	}
}
