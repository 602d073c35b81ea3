/*
 * Stage tables: four settings values, three object rows and three spawn rows with first value 1,
 * each list ending at -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage282{
    public static final int[] settings = new int[]{0,1,0,0,-1};

    /**
     * The last two objects match in every column except x, which is 110 and 201.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,1,54,63,4,2}
            ,new int[]{3,3,110,327,4,1}
            ,new int[]{3,3,201,327,4,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{1,151,135}
            ,new int[]{1,68,130}
            ,new int[]{1,31,203}
            ,new int[]{-1,-1,-1}
    };
}
