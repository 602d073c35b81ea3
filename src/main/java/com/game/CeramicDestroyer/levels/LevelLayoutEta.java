/*
 * Level data with four zero flags, three object rows and four path points. In every object row the
 * fifth value is the first plus 3, for example 5 and 8.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutEta {

    public static final int[] flags = {
        0, 0, 0, 0, -1
    };

    public static final int[][] spawnTable = {
        {1, 1, 309, 284, 4, 2},
        {5, 1, 85, 110, 8, 2},
        {8, 1, 420, 110, 11, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {0, 289, 111},
        {0, 328, 111},
        {0, 282, 448},
        {0, 334, 448},
        {-1, -1, -1}
    };
}
