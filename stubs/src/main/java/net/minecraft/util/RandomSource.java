// Stand-in for Minecraft's RandomSource: the same linear congruential generator as java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }
}
