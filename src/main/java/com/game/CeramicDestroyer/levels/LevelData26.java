package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData26 {

    /**
     * Three values precede the -1 end marker.
     */
    public static final int[] sequence = {0, 0, 3, -1};

    public static final int[][] entries = {
        {1, 2, 112, 296, 4, 2},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Each row carries a fourth value; the -1 row carries three.
     */
    public static final int[][] points = {
        {0, 176, 55, 0},
        {0, 212, 90, 0},
        {-1, -1, -1}
    };
}
