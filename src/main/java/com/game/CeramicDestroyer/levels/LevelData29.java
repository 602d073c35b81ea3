package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData29 {

    /**
     * Six values precede the -1 end marker.
     */
    public static final int[] sequence = {3, 0, 3, 0, 1, 0, -1};

    /**
     * One six-value row comes before the -1 row.
     */
    public static final int[][] entries = {
        {2, 2, 340, 254, 5, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] points = {
        {-1, -1, -1}
    };
}
