/*
 * Package-private level data with a private constructor, so only code in this package, such as
 * ImageLevelTables, can read its tables.
 */
package com.game.CeramicDestroyer.levels;

final class LevelLayoutXi {

    private LevelLayoutXi() {
    }

    static final int[] flags = {0, -1};

    static final int[][] spawnTable = {
        {1, 1, 43, 332, 4, 1},
        {1, 2, 129, 243, 4, 2},
        {1, 3, 468, 238, 4, 3},
        {-1, -1, -1, -1, -1}
    };

    static final int[][] pathTable = {{-1, -1, -1}};
}
