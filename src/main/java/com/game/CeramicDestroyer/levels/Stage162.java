/*
 * Stage tables: three settings values, three object rows and three spawn rows, each list ending at
 * -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage162{
    public static final int[] settings = new int[]{0,0,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{2,1,262,50,3,2}
            ,new int[]{4,3,203,410,5,1}
            ,new int[]{4,0,382,486,5,3}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Spawn points cluster near the lower objects at 203,410 and 382,486.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,266,430}
            ,new int[]{0,332,510}
            ,new int[]{0,361,377}
            ,new int[]{-1,-1,-1}
    };
}
