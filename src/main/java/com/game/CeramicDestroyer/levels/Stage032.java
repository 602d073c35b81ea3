/*
 * Stage tables: one settings value before the -1, three object rows and no spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage032 {
    public static final int[] settings = new int[]{2,-1};

    /**
     * Column five follows column one here: 0 gives 3, and 1 gives 2.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,0,310,432,2,3}
            ,new int[]{1,1,65,411,2,2}
            ,new int[]{4,1,327,91,7,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
