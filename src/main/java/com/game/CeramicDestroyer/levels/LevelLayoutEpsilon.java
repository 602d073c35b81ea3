/*
 * Level data with three flags of 1, an object table holding only its closing -1 row, and five path
 * points that start with 0.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutEpsilon {

    public static final int[] flags = {1, 1, 1, -1};

    public static final int[][] spawnTable = {{-1, -1, -1, -1, -1}};

    public static final int[][] pathTable = {
        {0, 64, 106},
        {0, 116, 240},
        {0, 378, 316},
        {0, 245, 117},
        {0, 300, 208},
        {-1, -1, -1}
    };
}
