/*
 * Stage tables with no object rows, only two -1 rows, and four spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage112{
    public static final int[] settings = new int[]{2,0,2,-1};

    public static final int[][] objects = new int[][]{
            new int[]{-1,-1,-1,-1,-1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Spawn points mirror across x 240, pairing 90 with 390 and 130 with 350.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,90,90}
            ,new int[]{0,390,90}
            ,new int[]{0,130,340}
            ,new int[]{0,350,340}
            ,new int[]{-1,-1,-1}
    };
}
