/*
 * Stage tables: four settings values, three object rows and four spawn rows, each list closed by
 * -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage242{
    public static final int[] settings = new int[]{0,1,3,3,-1};

    public static final int[][] objects = new int[][]{
            new int[]{2,3,445,403,5,1}
            ,new int[]{4,3,193,216,5,1}
            ,new int[]{5,2,430,101,8,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Spawn points arc from 240,35 down to 90,193, with x falling as y grows.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,240,35}
            ,new int[]{0,180,64}
            ,new int[]{0,130,122}
            ,new int[]{0,90,193}
            ,new int[]{-1,-1,-1}
    };
}
