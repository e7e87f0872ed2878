/*
 * Spawns particle effects around a center point for a living caster, but only when the caster's
 * level reports m_5776_ true. One optional pass places max block particles along a path built from
 * the caster's f_20883_ and m_146908_ angles, each one showing the block at blockpos.m_7495_().
 * The other optional pass scatters three random batches of particles over a square around the
 * center and keeps only points that pass an m_82554_ test whose bound grows with size. All
 * randomness comes from the caster's m_21187_ generator, and the only outside value read besides
 * the arguments is INITIAL_SIZE.
 */
package com.lornevik.mod.illager_more.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ModParticlesHelper {
    /**
     * Base spread, multiplied by size everywhere below; it is public and not final, so changing it
     * changes every square and bound in ring.
     */
    public static int INITIAL_SIZE=8;
    public static void ring(LivingEntity caster, Vec3 center, double size, int max, boolean rings, int vibrationFreq) {
        double centerX = center.f_82479_;
        double centerY = center.f_82480_;
        double centerZ = center.f_82481_;

        if(caster.f_19853_.m_5776_()) {

            // The path pass runs only when vibrationFreq is exactly 1; any other value skips it.
            if(vibrationFreq==1){
                    for (int i = 0; i < max; i++) {

                        double speedX=caster.m_21187_().nextGaussian() * 0.07D;
                        double speedY=caster.m_21187_().nextGaussian() * 0.07D;
                        double speedZ=caster.m_21187_().nextGaussian() * 0.07D;

                        // theta grows by 1 with each i, so successive particles step along the
                        // path instead of landing on one point. X and Z below are scaled by max,
                        // so a larger count also places particles further out.
                        float theta = 0.017453292F * caster.f_20883_ + i;
                        float dx = Mth.m_14089_(caster.m_146908_() * 0.017453292F);
                        float dz = Mth.m_14031_(caster.m_146908_() * 0.017453292F);
                        double X = (max)*Mth.m_14031_((float) ((Math.PI) + theta));
                        double Y = -0.3f;
                        double Z = (max)*Mth.m_14089_(theta);

                        double yawAngle=caster.m_146908_() * (Math.PI / 180.0D);

                        // Adding pi/2 turns the yaw by 90 degrees; the ring is shifted one block
                        // from the center along that heading.
                        yawAngle += 1.5707963267948966D;
                        double shiftX=Math.cos(yawAngle);
                        double shiftZ=Math.sin(yawAngle);
                        // x, y and z are taken from the path point before the dx and dz terms are
                        // added, so the shown block comes from that point and not from where the
                        // particle finally appears.
                        int x = Mth.m_14107_(centerX+shiftX+X);
                        int y = Mth.m_14107_(centerY);
                        int z = Mth.m_14107_(centerZ+shiftZ+Z);

                        BlockPos blockpos = new BlockPos(x, y, z);
                        BlockState blockstate = caster.f_19853_.m_8055_(blockpos.m_7495_());

                        // With size 1 the extra offset is dx*8 and dz*8 on top of the shifted path
                        // point, and every particle sits 0.3 below centerY.
                        caster.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate), centerX+shiftX+X+dx*INITIAL_SIZE*size, centerY+Y, centerZ+shiftZ+Z+dz*INITIAL_SIZE*size, speedX, speedY, speedZ);
                    }
            }

            if (rings) {
                // The three batches try 30, 60 and 130 times size, so size 1.5 gives 45, 195 and
                // 90 tries. The offsets use nextInt((int)(INITIAL_SIZE*size)), which throws when
                // that bound is not positive, so size must be at least 1/8, and at least 3/8 for
                // the second batch's height bound.
                for (int i = 0; i < 30*size; ++i) {
                    // With size 1 each horizontal offset is -4 plus 0..7, so points fall on -4..3
                    // in X and Z; the test on the next line compares at the point's own height
                    // against a bound of 8.
                    Vec3 vec3 = center.m_82520_(-(INITIAL_SIZE / 2.0) * size + caster.m_21187_().nextInt((int) (INITIAL_SIZE * size)), 0D, -(INITIAL_SIZE / 2.0) * size + caster.m_21187_().nextInt((int) (INITIAL_SIZE * size)));
                    double speedX = caster.m_21187_().nextGaussian() * 0.3D;
                    double speedY = caster.m_21187_().nextGaussian() * 0.2D;
                    double speedZ = caster.m_21187_().nextGaussian() * 0.3D;
                    if (vec3.m_82554_(new Vec3(center.f_82479_, vec3.f_82480_, center.f_82481_)) < INITIAL_SIZE * size) {
                        caster.f_19853_.m_7106_(ParticleTypes.f_123759_, vec3.f_82479_, vec3.f_82480_ + 0.1D, vec3.f_82481_, speedX, speedY, speedZ);
                    }
                }

                for (int i = 0; i < 130*size; ++i) {
                    // Unlike the first batch, this one also lifts points by 0 up to
                    // (int)(INITIAL_SIZE*size/3.0)-1, which is 0 or 1 at size 1. Its test uses the
                    // tighter bound INITIAL_SIZE*size/1.5, about 5.33 at size 1.
                    Vec3 vec3 = center.m_82520_(-(INITIAL_SIZE / 2.0) * size + caster.m_21187_().nextInt((int) (INITIAL_SIZE * size)), caster.m_21187_().nextInt((int) (INITIAL_SIZE * size / 3.0)), -(INITIAL_SIZE / 2.0) * size + caster.m_21187_().nextInt((int) (INITIAL_SIZE * size)));
                    double speedX = caster.m_21187_().nextGaussian() * 0.3D;
                    double speedY = caster.m_21187_().nextGaussian() * 0.2D;
                    double speedZ = caster.m_21187_().nextGaussian() * 0.3D;
                    if (vec3.m_82554_(new Vec3(center.f_82479_, vec3.f_82480_, center.f_82481_)) < INITIAL_SIZE * size/1.5) {
                        caster.f_19853_.m_7106_(ParticleTypes.f_123797_, vec3.f_82479_, vec3.f_82480_ + 0.1D, vec3.f_82481_, speedX, speedY, speedZ);
                    }
                }

                for (int i = 0; i < 60*size; ++i) {
                    Vec3 vec3 = center.m_82520_(-(INITIAL_SIZE / 2.0) * size + caster.m_21187_().nextInt((int) (INITIAL_SIZE * size)), -0.35D, -(INITIAL_SIZE / 2.0) * size + caster.m_21187_().nextInt((int) (INITIAL_SIZE * size)));
                    double speedX = caster.m_21187_().nextGaussian() * 0.5D;
                    // Upward speed is drawn uniformly from 0 up to 3.75*size instead of from a
                    // Gaussian, so these particles never start moving downward.
                    double speedY = caster.m_21187_().nextFloat() * 3.75 * size;
                    double speedZ = caster.m_21187_().nextGaussian() * 0.5D;

                    // The block for this batch is the same on every try: the one at the center,
                    // with y lowered by 0.2 before m_14107_.
                    int x = Mth.m_14107_(centerX);
                    int y = Mth.m_14107_(centerY - 0.2f);

                    int z = Mth.m_14107_(centerZ);
                    BlockPos blockpos = new BlockPos(x, y, z);
                    BlockState blockstate = caster.f_19853_.m_8055_(blockpos);

                    // No particle spawns when blockstate.m_60795_() is true. This test compares
                    // against the full center, so the -0.35 height offset counts toward it, unlike
                    // the two batches above, which compare at the point's own height.
                    if (!blockstate.m_60795_() && vec3.m_82554_(center) < INITIAL_SIZE * size)
                        caster.f_19853_.m_7106_((new BlockParticleOption(ParticleTypes.f_123794_, blockstate)).setPos(blockpos), vec3.f_82479_, vec3.f_82480_ + 0.1D, vec3.f_82481_, speedX, speedY, speedZ);
                }
            }
        }
    }
}
