package com.game.CeramicDestroyer.levels;

/**
 * Layout of the first level (index 0 of the ImageLevelTables arrays, lv_lingdang.jpg). Its
 * tutorial page shows the plain shot, so it has only that: no spawn rows and no path points.
 */
public final class LevelLayoutMu {

    /**
     * Four plain shots (kind 0) before the closing -1.
     */
    public static final int[] flags = {
        0, 0, 0, 0, -1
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
