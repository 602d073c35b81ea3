/*
 * Stage tables: four settings values, two object rows and two spawn rows, each list closed by a -1
 * row.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage072{
    public static final int[] settings = new int[]{1,1,0,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{2,2,254,53,5,2}
            ,new int[]{5,3,452,77,8,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * The two spawn rows differ in first value, 1 and 2.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{1,396,132}
            ,new int[]{2,420,44}
            ,new int[]{-1,-1,-1}
    };
}
