/*
 * Stage tables: five settings values, two object rows and no spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage052{
    public static final int[] settings = new int[]{1,0,0,0,0,-1};

    /**
     * Column five drops to 1 where column one is 3.
     */
    public static final int[][] objects = new int[][]{
            new int[]{3,2,84,58,6,2}
            ,new int[]{6,3,336,45,7,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
