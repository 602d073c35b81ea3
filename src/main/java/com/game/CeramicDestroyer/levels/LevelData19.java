package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData19 {

    /**
     * Two values precede the -1 end marker.
     */
    public static final int[] sequence = {0, 1, -1};

    public static final int[][] entries = {
        {1, 2, 331, 235, 4, 2},
        {4, 3, 118, 61, 5, 1},
        {-1, -1, -1, -1, -1}
    };

    /**
     * The first two rows share one first value, and the last two share another.
     */
    public static final int[][] points = {
        {1, 132, 188},
        {1, 265, 152},
        {0, 158, 385},
        {0, 360, 310},
        {-1, -1, -1}
    };
}
