package com.dalretec.gbd.utils;

/**
 * Measures the time between frames.
 */
public final class FrameTimer {
    private static long last;

    private FrameTimer() {
    }

    /**
     * Seconds since the previous call, 0 on the first.
     */
    public static float getDelta() {
        long now = System.nanoTime();
        // last is 0 only before the first call, so that call gives 0; nanoseconds / 1e9 give
        // seconds.
        float delta = last == 0 ? 0.0f : (now - last) / 1.0e9f;
        last = now;
        return delta;
    }
}
