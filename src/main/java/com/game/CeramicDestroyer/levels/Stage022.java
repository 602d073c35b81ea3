/*
 * Stage data in three static tables, each list ending at a -1 entry or row; this stage has no
 * spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage022 {
    public static final int[] settings = new int[]{1,1,1,0,0,-1};

    /**
     * Two -1 rows close the objects, and the list ends at the first of them.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,0,261,383,4,3}
            ,new int[]{4,0,116,174,7,3}
            ,new int[]{4,0,369,90,7,3}
            ,new int[]{-1,-1,-1,-1,-1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
