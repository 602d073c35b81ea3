package com.dalretec.gbd.utils;

/**
 * Start-up helper for the game.
 */
public final class GameUtils {
    private GameUtils() {
    }

    /**
     * Starts the frame clock as start-up ends, so the first frame's delta counts from here.
     */
    public static void init() {
        // The returned delta is dropped; the call only stores the current time.
        FrameTimer.getDelta();
    }
}
