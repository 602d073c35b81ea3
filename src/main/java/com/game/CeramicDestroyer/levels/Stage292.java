/*
 * Stage tables: four settings values, four object rows and no spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage292{
    public static final int[] settings = new int[]{0,0,0,0,-1};

    /**
     * Down the rows the first value climbs 1, 3, 5, 7 while hp climbs 4, 6, 8, 10.
     */
    public static final int[][] objects = new int[][]{
            new int[]{1,1,265,372,4,2}
            ,new int[]{3,1,199,178,6,2}
            ,new int[]{5,1,93,209,8,2}
            ,new int[]{7,3,112,45,10,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
