// Stand-in for Minecraft's BlockPos: a block's integer position.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public Vec3 getCenter() {
        return new Vec3(x + 0.5, y + 0.5, z + 0.5);
    }

    public double distSqr(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Each position here is new; the game reuses one mutable position, which callers must copy
     * with immutable().
     */
    public static Stream<BlockPos> betweenClosedStream(AABB box) {
        Vec3 min = box.min(), max = box.max();
        return IntStream.rangeClosed((int) Math.floor(min.x), (int) Math.floor(max.x)).boxed()
                .flatMap(x -> IntStream.rangeClosed((int) Math.floor(min.y), (int) Math.floor(max.y)).boxed()
                        .flatMap(y -> IntStream.rangeClosed((int) Math.floor(min.z), (int) Math.floor(max.z))
                                .mapToObj(z -> new BlockPos(x, y, z))));
    }
}
