/*
 * Stage tables: five settings values, two mirrored objects and four spawn rows, with every list
 * ending at -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage202{
    public static final int[] settings = new int[]{1,0,0,0,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,3,80,80,4,1}
            ,new int[]{1,3,400,80,4,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Spawn points mirror roughly across x 239, pairing 79 with 398 and 178 with 299.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{1,79,268}
            ,new int[]{1,178,328}
            ,new int[]{1,299,328}
            ,new int[]{1,398,268}
            ,new int[]{-1,-1,-1}
    };
}
