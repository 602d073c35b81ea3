/*
 * Stage tables: one settings value, two objects with equal stats and five spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage092{
    public static final int[] settings = new int[]{3,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,2,75,198,2,2}
            ,new int[]{1,2,280,452,2,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Every spawn row uses first value 2, and the points lie between x 205 and 442.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{2,442,259}
            ,new int[]{2,398,88}
            ,new int[]{2,286,75}
            ,new int[]{2,205,208}
            ,new int[]{2,316,241}
            ,new int[]{-1,-1,-1}
    };
}
