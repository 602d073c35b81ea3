package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData1 {

    /**
     * One value precedes the -1 end marker, so a reader stopping at -1 sees a single step.
     */
    public static final int[] sequence = {0, -1};

    public static final int[][] entries = {
        {1, 2, 137, 250, 4, 2},
        {2, 0, 240, 146, 5, 3},
        {5, 0, 331, 274, 8, 3},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Both rows share the same first value and third value; only the second value differs.
     */
    public static final int[][] points = {
        {0, 207, 98},
        {0, 272, 98},
        {-1, -1, -1}
    };
}
