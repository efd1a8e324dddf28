// Stand-in for Minecraft's AABB: the box between two corners.
package net.minecraft.world.phys;

public record AABB(Vec3 min, Vec3 max) {
}
