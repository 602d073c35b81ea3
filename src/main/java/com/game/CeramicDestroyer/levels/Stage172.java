/*
 * Stage tables: two settings values, two mirrored objects and one spawn row.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage172{
    public static final int[] settings = new int[]{2,2,-1};

    /**
     * The objects mirror across x 240 at x 40 and 440, both at y 212.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,3,40,212,4,1}
            ,new int[]{1,3,440,212,4,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{1,348,89}
            ,new int[]{-1,-1,-1}
    };
}
