package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData28 {

    /**
     * Two values precede the -1 end marker.
     */
    public static final int[] sequence = {3, 0, -1};

    /**
     * All eight rows share the third and fourth values 75 and 80. In every row the fifth value is
     * the first plus one, for example 10 and 11.
     */
    public static final int[][] entries = {
        {1, 3, 75, 80, 2, 1},
        {2, 1, 75, 80, 3, 2},
        {4, 3, 75, 80, 5, 1},
        {5, 1, 75, 80, 6, 2},
        {7, 3, 75, 80, 8, 1},
        {8, 0, 75, 80, 9, 3},
        {10, 3, 75, 80, 11, 1},
        {11, 1, 75, 80, 12, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] points = {
        {-1, -1, -1}
    };
}
