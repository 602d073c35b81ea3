/*
 * Level data with three flags of 2, and tables holding only their closing -1 rows.
 */
package com.game.CeramicDestroyer.levels;

public final class LevelLayoutDelta {

    public static final int[] flags = {2, 2, 2, -1};

    public static final int[][] spawnTable = {{-1, -1, -1, -1, -1}};

    public static final int[][] pathTable = {{-1, -1, -1}};
}
