package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row. Index 2 of the ImageLevelTables
 * arrays (lv_dengpao.jpg), the third level, whose tutorial page brings in the third shot kind.
 */
public final class LevelData31 {

    /**
     * Four values, alternating 0 and 2, precede the -1 end marker.
     */
    public static final int[] sequence = {0, 2, 0, 2, -1};

    /**
     * One entry: after the first shot a kind 0 item with three pieces shows in the middle of the
     * picture until step 4.
     */
    public static final int[][] entries = {
        {1, 0, 240, 300, 4, 3},
        {-1, -1, -1, -1, -1}
    };

    /**
     * Only the -1 row, so there are no points.
     */
    public static final int[][] points = {
        {-1, -1, -1}
    };
}
