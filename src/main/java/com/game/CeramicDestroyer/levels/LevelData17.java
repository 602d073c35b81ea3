package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData17 {

    /**
     * Three values precede the -1 end marker; the last two are zero.
     */
    public static final int[] sequence = {3, 0, 0, -1};

    public static final int[][] entries = {
        {1, 2, 80, 101, 4, 2},
        {4, 0, 209, 74, 7, 3},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Seven rows come before the -1 row: five share one first value and two share another.
     */
    public static final int[][] points = {
        {1, 55, 56},
        {1, 122, 68},
        {1, 127, 122},
        {1, 72, 153},
        {1, 22, 111},
        {2, 225, 326},
        {2, 263, 326},
        {-1, -1, -1}
    };
}
