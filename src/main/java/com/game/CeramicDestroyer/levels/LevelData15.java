package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData15 {

    /**
     * Four zeros precede the -1 end marker.
     */
    public static final int[] sequence = {0, 0, 0, 0, -1};

    /**
     * The second and third rows share their first, second, fifth and last values.
     */
    public static final int[][] entries = {
        {1, 1, 48, 269, 4, 2},
        {5, 3, 347, 104, 6, 1},
        {5, 3, 185, 74, 6, 1},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Six rows come before the -1 row, and their first values are not in order.
     */
    public static final int[][] points = {
        {2, 145, 191},
        {1, 232, 113},
        {1, 287, 102},
        {0, 390, 148},
        {1, 262, 279},
        {1, 236, 354},
        {-1, -1, -1}
    };
}
