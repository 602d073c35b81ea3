/*
 * Data for one level: eight flags alternating 0 and 1, no object rows before the closing -1 row,
 * and six path points that all start with 0.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutBeta {

    public static final int[] flags = {
        0, 1, 0, 1, 0, 1, 0, 1, -1
    };

    public static final int[][] spawnTable = {
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {0, 327, 394},
        {0, 229, 422},
        {0, 131, 391},
        {0, 100, 294},
        {0, 157, 210},
        {0, 308, 170},
        {-1, -1, -1}
    };
}
