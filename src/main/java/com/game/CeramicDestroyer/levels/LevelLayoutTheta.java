/*
 * Level data with four flags, one object row, and a path table holding only its closing -1 row.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutTheta {

    public static final int[] flags = {0, 0, 0, 1, -1};

    public static final int[][] spawnTable = {
        {1, 2, 89, 371, 2, 2},
        {-1, -1, -1, -1, -1}
    };

    public static final int[][] pathTable = {
        {-1, -1, -1}
    };
}
