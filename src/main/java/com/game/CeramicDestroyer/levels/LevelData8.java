package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData8 {

    /**
     * Three distinct values precede the -1 end marker.
     */
    public static final int[] sequence = {2, 3, 1, -1};

    public static final int[][] entries = {
        {1, 1, 236, 67, 4, 2},
        {-1, -1, -1, -1, -1}
    };

    /**
     * All four rows share the same first value and differ only in the other two.
     */
    public static final int[][] points = {
        {1, 150, 41},
        {1, 322, 42},
        {1, 130, 91},
        {1, 342, 93},
        {-1, -1, -1}
    };
}
