// Stand-in for Minecraft's BlockPos: the position of one block.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
	/** The block that holds the point. */
	public BlockPos(double x, double y, double z) {
		this(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	public BlockPos m_142300_(Direction direction) {
		return new BlockPos(m_123341_ + direction.m_122429_(), m_123342_ + direction.m_122430_(), m_123343_ + direction.m_122431_());
	}

	public BlockPos m_142082_(int dx, int dy, int dz) {
		return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz);
	}

	/** The block holding this block's corner moved by the given amounts. */
	public BlockPos m_142022_(double dx, double dy, double dz) {
		return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz);
	}

	public BlockPos m_7495_() {
		return m_142082_(0, -1, 0);
	}

	/** Every block the box touches, corners included, x fastest, then y, then z. */
	public static Stream<BlockPos> m_121921_(AABB box) {
		int minX = Mth.m_14107_(box.f_82288_), minY = Mth.m_14107_(box.f_82289_), minZ = Mth.m_14107_(box.f_82290_);
		int maxX = Mth.m_14107_(box.f_82291_), maxY = Mth.m_14107_(box.f_82292_), maxZ = Mth.m_14107_(box.f_82293_);
		return IntStream.rangeClosed(minZ, maxZ).boxed().flatMap(z -> IntStream.rangeClosed(minY, maxY).boxed()
				.flatMap(y -> IntStream.rangeClosed(minX, maxX).mapToObj(x -> new BlockPos(x, y, z))));
	}
}
