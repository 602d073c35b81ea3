package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData18 {

    /**
     * Four values precede the -1 end marker, in two equal pairs.
     */
    public static final int[] sequence = {1, 1, 3, 3, -1};

    /**
     * Three six-value rows come before the -1 row.
     */
    public static final int[][] entries = {
        {1, 3, 431, 81, 4, 1},
        {4, 3, 264, 28, 7, 1},
        {6, 2, 54, 84, 9, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] points = {
        {0, 404, 190},
        {-1, -1, -1}
    };
}
