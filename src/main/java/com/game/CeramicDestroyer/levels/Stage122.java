/*
 * Stage tables: three settings values, two object rows and an empty spawn list.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage122{
    public static final int[] settings = new int[]{0,0,0,-1};

    /**
     * Both objects share columns one and five, 1 and 2, and a second -1 row follows the first.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,1,110,130,4,2}
            ,new int[]{3,1,320,120,6,2}
            ,new int[]{-1,-1,-1,-1,-1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
