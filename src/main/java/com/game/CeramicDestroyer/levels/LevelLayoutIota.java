/*
 * Level data with flags 0 and 2, two object rows, and a path table holding only its closing -1
 * row.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutIota {

    public static final int[] flags = {
        0, 2, -1
    };

    public static final int[][] spawnTable = {
        {1, 0, 159, 151, 4, 3},
        {1, 1, 327, 271, 4, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {-1, -1, -1}
    };
}
