/*
 * Stage tables: three settings values, one object row and one spawn row, each list closed by -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage142{
    public static final int[] settings = new int[]{3,2,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,1,138,38,4,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * A single spawn point at 335,199 with first value 0.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,335,199}
            ,new int[]{-1,-1,-1}
    };
}
