package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData21 {

    /**
     * Four values precede the -1 end marker; the middle two are equal.
     */
    public static final int[] sequence = {0, 2, 2, 0, -1};

    /**
     * The first row is a -1 row, so a reader stopping there finds no entries.
     */
    public static final int[][] entries = {
        {-1, -1, -1, -1, -1},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] points = {
        {2, 86, 442},
        {2, 363, 442},
        {-1, -1, -1}
    };
}
