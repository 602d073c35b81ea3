package com.dalretec.gbd.math;

import java.util.Random;

/**
 * Random numbers; both bounds are inclusive for ints.
 */
public final class RandomUtil {
    private static final Random random = new Random();

    private RandomUtil() {
    }

    /** 0..n inclusive. */
    public static int random(int n) {
        // The + 1 makes n itself reachable: random(3) gives 0 to 3. n must be 0 or more.
        return random.nextInt(n + 1);
    }

    /** a..b inclusive. */
    public static int random(int a, int b) {
        // b - a + 1 counts both ends: random(2, 5) gives 2, 3, 4 or 5.
        return a + random.nextInt(b - a + 1);
    }

    /** From a up to b. */
    public static float random(float a, float b) {
        // nextFloat stays below 1, so b itself never comes back.
        return a + random.nextFloat() * (b - a);
    }
}
