/*
 * Stage tables: three settings values, two object rows and no spawn rows, each list ending in -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage132{
    public static final int[] settings = new int[]{3,0,1,-1};

    /**
     * Column one 0 pairs with column five 3, and 2 pairs with 2.
     */
    public static final int[][] objects = new int[][]{
            new int[]{2,0,156,154,3,3}
            ,new int[]{3,2,264,60,4,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
