/*
 * Level data with flags 3, 0 and 3, then three object rows all at 324,132 whose first values step
 * by 3, and seven path points.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutKappa {

    public static final int[] flags = {
        3, 0, 3, -1
    };

    public static final int[][] spawnTable = {
        {1, 1, 324, 132, 4, 2},
        {4, 0, 324, 132, 7, 3},
        {7, 1, 324, 132, 10, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {0, 79, 381},
        {0, 65, 436},
        {0, 97, 480},
        {0, 155, 492},
        {0, 215, 482},
        {0, 223, 48},
        {0, 429, 214},
        {-1, -1, -1}
    };
}
