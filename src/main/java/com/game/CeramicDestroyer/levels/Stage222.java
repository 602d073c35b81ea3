/*
 * Stage tables: one settings value, four objects and no spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage222{
    public static final int[] settings = new int[]{3,-1};

    /**
     * Objects pair up across x 240, with 113 matching 367 and 95 matching 385; two -1 rows close
     * the list.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,3,113,291,2,1}
            ,new int[]{2,3,367,291,3,1}
            ,new int[]{3,0,95,72,6,3}
            ,new int[]{3,2,385,72,6,2}
            ,new int[]{-1,-1,-1,-1,-1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
