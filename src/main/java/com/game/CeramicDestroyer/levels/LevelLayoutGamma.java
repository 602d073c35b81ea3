/*
 * Level data with a single flag of 3, four object rows and four path points. The closing path row
 * has five -1 values, against three values in each point row.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutGamma {

    public static final int[] flags = {
        3, -1
    };

    public static final int[][] spawnTable = {
        {1, 0, 136, 143, 4, 3},
        {1, 1, 339, 86, 4, 2},
        {5, 3, 267, 177, 6, 1},
        {6, 0, 244, 70, 7, 3},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {0, 107, 435},
        {0, 189, 467},
        {0, 292, 462},
        {0, 362, 430},
        {-1, -1, -1, -1, -1}
    };
}
