/*
 * Data for one level: five flags followed by -1, two six-value object rows, and two path points
 * whose first value is 2. Each table is closed by -1 entries.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutAlpha {

    public static final int[] flags = {
        1, 0, 0, 0, 0, -1
    };

    public static final int[][] spawnTable = {
        {1, 1, 272, 88, 4, 2},
        {1, 3, 98, 49, 4, 1},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {2, 417, 307},
        {2, 428, 390},
        {-1, -1, -1}
    };
}
