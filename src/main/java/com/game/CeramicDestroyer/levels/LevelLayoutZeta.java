/*
 * Level data read at index 21 of ImageLevelTables: flags 3, 1, 1 and 0, one object row, and two
 * path points whose first value is 2.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutZeta {

    public static final int[] flags = {
        3, 1, 1, 0, -1
    };

    public static final int[][] spawnTable = {
        {1, 1, 394, 361, 4, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {2, 137, 267},
        {2, 227, 237},
        {-1, -1, -1}
    };
}
