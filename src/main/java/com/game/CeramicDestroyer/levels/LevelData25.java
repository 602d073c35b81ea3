package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData25 {

    /**
     * A single value precedes the -1 end marker.
     */
    public static final int[] sequence = {3, -1};

    public static final int[][] entries = {
        {1, 2, 398, 141, 2, 2},
        {2, 0, 47, 133, 3, 2},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Two rows come before the -1 row, and their first values differ.
     */
    public static final int[][] points = {
        {0, 290, 101},
        {1, 229, 458},
        {-1, -1, -1}
    };
}
