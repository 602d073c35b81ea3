/*
 * Stage tables: three settings values, two objects and no spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage232{
    public static final int[] settings = new int[]{3,0,0,-1};

    /**
     * Both object rows share the point 235,101 but differ in first value, hp and column one.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,1,235,101,4,2}
            ,new int[]{4,2,235,101,5,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
