package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData3 {

    /**
     * Three values precede the -1 end marker; the first two are equal.
     */
    public static final int[] sequence = {1, 1, 2, -1};

    /**
     * One six-value row comes first; a reader stopping at the first -1 row never reaches the last
     * row.
     */
    public static final int[][] entries = {
        {2, 3, 311, 50, 5, 1},
        {-1, -1, -1, -1, -1},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] points = {
        {0, 156, 48},
        {0, 113, 105},
        {0, 214, 90},
        {2, 355, 191},
        {2, 352, 286},
        {-1, -1, -1}
    };
}
