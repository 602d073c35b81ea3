/*
 * Stage tables with four settings values, no object rows and five spawn rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage302{
    public static final int[] settings = new int[]{1,3,0,2,-1};

    public static final int[][] objects = new int[][]{
            new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * All spawn rows use first value 2 and trace an arc from 295,104 to 57,224.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{2,295,104}
            ,new int[]{2,212,88}
            ,new int[]{2,140,114}
            ,new int[]{2,83,155}
            ,new int[]{2,57,224}
            ,new int[]{-1,-1,-1}
    };
}
