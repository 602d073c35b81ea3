/*
 * Stage tables with four objects placed left to right at x 68, 202, 299 and 398.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage082{
    public static final int[] settings = new int[]{0,0,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,2,68,120,2,2}
            ,new int[]{2,0,202,185,3,3}
            ,new int[]{3,1,299,107,4,2}
            ,new int[]{4,3,398,202,5,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Each spawn row sits under one object, 75 to 124 units lower in y; for example, 68,120 pairs
     * with 68,225.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{1,68,225}
            ,new int[]{1,201,281}
            ,new int[]{1,299,231}
            ,new int[]{1,399,277}
            ,new int[]{-1,-1,-1}
    };
}
