package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData22 {

    /**
     * Four values precede the -1 end marker, alternating between two values.
     */
    public static final int[] sequence = {0, 1, 0, 1, -1};

    public static final int[][] entries = {
        {2, 2, 437, 87, 3, 2},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Only the -1 row is present, so no collectible rows are read.
     */
    public static final int[][] points = {
        {-1, -1, -1}
    };
}
