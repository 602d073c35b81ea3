package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData4 {

    /**
     * Two equal values precede the -1 end marker.
     */
    public static final int[] sequence = {0, 0, -1};

    public static final int[][] entries = {
        {1, 1, 257, 417, 2, 2},
        {2, 2, 310, 72, 3, 2},
        {3, 0, 85, 148, 4, 3},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Only the -1 row is present, so this table yields no collectible rows.
     */
    public static final int[][] points = {
        {-1, -1, -1}
    };
}
