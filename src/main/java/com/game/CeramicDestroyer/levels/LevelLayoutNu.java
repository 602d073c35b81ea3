package com.game.CeramicDestroyer.levels;

/**
 * Layout of the second level (index 1 of the ImageLevelTables arrays, lv_nangua.jpg). Its
 * tutorial page brings in the second shot kind, so the queue alternates kinds 0 and 1 and there
 * are no spawn rows or path points.
 */
public final class LevelLayoutNu {

    /**
     * Four values, alternating 0 and 1, before the closing -1.
     */
    public static final int[] flags = {
        0, 1, 0, 1, -1
    };

    /**
     * Only the closing row, so no item is offered.
     */
    public static final int[][] spawnTable = {
        {-1, -1, -1, -1, -1}
    };

    /**
     * Only the closing row, so there are no path points.
     */
    public static final int[][] pathTable = {
        {-1, -1, -1}
    };
}
