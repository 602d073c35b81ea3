/*
 * Stage tables with seven settings values all 1, no object rows and one spawn row.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage152{
    public static final int[] settings = new int[]{1,1,1,1,1,1,1,-1};

    /**
     * Only the terminator row, so the object list is empty.
     */
    public static final int[][] objects = new int[][]{
            new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,213,49}
            ,new int[]{-1,-1,-1}
    };
}
