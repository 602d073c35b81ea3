package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData7 {

    /**
     * Four values precede the -1 end marker.
     */
    public static final int[] sequence = {0, 2, 0, 1, -1};

    public static final int[][] entries = {
        {1, 3, 441, 160, 4, 1},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Only the -1 row is present, so this table yields no collectible rows.
     */
    public static final int[][] points = {
        {-1, -1, -1}
    };
}
