/*
 * Stage tables: one settings value, one object at 240,62 and eight spawn rows at larger y.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage272{
    public static final int[] settings = new int[]{2,-1};

    /**
     * Two -1 rows close the list after its single object.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,1,240,62,4,2}
            ,new int[]{-1,-1,-1,-1,-1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Every spawn row has first value 2, and y runs from 232 to 458.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{2,208,232}
            ,new int[]{2,285,248}
            ,new int[]{2,173,311}
            ,new int[]{2,330,361}
            ,new int[]{2,128,391}
            ,new int[]{2,193,434}
            ,new int[]{2,280,458}
            ,new int[]{2,371,458}
            ,new int[]{-1,-1,-1}
    };
}
