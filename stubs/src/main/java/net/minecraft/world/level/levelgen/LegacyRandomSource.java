// Stand-in for Minecraft's LegacyRandomSource: the same linear congruential generator as java.util.Random.
package net.minecraft.world.level.levelgen;

import java.util.Random;

public class LegacyRandomSource extends Random {
    public LegacyRandomSource(long seed) {
        super(seed);
    }
}
