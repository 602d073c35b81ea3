package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData12 {

    /**
     * Two equal values precede the -1 end marker.
     */
    public static final int[] sequence = {2, 2, -1};

    /**
     * Both rows share their second and last values.
     */
    public static final int[][] entries = {
        {1, 3, 436, 284, 2, 1},
        {2, 3, 393, 193, 3, 1},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] points = {
        {-1, -1, -1}
    };
}
