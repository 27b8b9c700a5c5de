/*
 * Server-side helpers that spawn particles along simple shapes: a straight line, and a horizontal
 * ring made of either a given particle type or red dust. Each method works out points in a loop
 * and sends one particle per point with zero spread and speed, so every particle lands exactly on
 * its computed position.
 */
package com.aldelix.dungeonsartifacts.items;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;

public class ParticleShapes {

    // Spawns one particle at each of the evenly spaced points between the start and end positions
    public static void createLine(ServerLevel serverLevel, double x1, double y1, double z1, double x2, double y2, double z2, int intervals, SimpleParticleType particle){
        // Point i sits at the fraction t = i/intervals along the segment, as start*(1-t) + end*t.
        // With intervals = 4, t runs 0.25, 0.5, 0.75, 1.0, so the start point is skipped and the
        // end point is drawn. If intervals is 0 or below, the loop never runs and nothing spawns.
        for(int i = 1; i <= intervals; i++){
            serverLevel.m_8767_(particle, x1 * (1-i * (1 / (float) intervals)) + x2 * ((1/(float) intervals) * i), y1 * (1-i * (1 / (float)intervals)) + y2 * ((1/(float) intervals) * i), z1 * (1-i * (1 / (float)intervals)) + z2 * ((1/(float) intervals) * i), 1, 0,0,0,0);
        }
    }
    public static void createCircle(ServerLevel level, int numOfPoints, double x, double y, double z, double radius, SimpleParticleType particle){
        // Point i sits at the angle 360*i/numOfPoints degrees. With 4 points that gives 90, 180,
        // 270 and 360, so the ring closes at angle 0. Because z takes the minus sin term, the
        // points advance the opposite way around the circle from a plain cos/sin layout. Each
        // point gets a second particle 0.3 higher, which makes the ring two layers tall.
        for(int i = 1; i <= numOfPoints; i++){
            double pX = x + radius * Math.cos(Math.toRadians(360 * i / (float)numOfPoints));
            double pZ = z - radius * Math.sin(Math.toRadians(360 * i / (float)numOfPoints));
            level.m_8767_(particle, pX, y, pZ, 1, 0,0,0,0);
            level.m_8767_(particle, pX, y + 0.3, pZ, 1, 0,0,0,0);
        }
    }

    public static void createCircleDust(ServerLevel serverLevel, int numOfPoints, double x, double y, double z, int radius){
        for(int i = 1; i <= numOfPoints; i++){
            double pX = x + radius * Math.cos(Math.toRadians(360 * i / (float)numOfPoints));
            double pZ = z - radius * Math.sin(Math.toRadians(360 * i / (float)numOfPoints));
            // A new dust option is built for every point from a preset colour constant at scale
            // 1.0. The radius parameter is an int here, so rings drawn with this method can only
            // have whole-block radii.
            DustParticleOptions REDSTONE = new DustParticleOptions(DustParticleOptions.f_175788_, 1.0F);
            serverLevel.m_8767_(REDSTONE, pX, y, pZ, 1, 0,0,0,0);
        }
    }

}
