/*
 * Stage tables in which eight spawn points ring the object at 237,293.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage102{
    public static final int[] settings = new int[]{0,3,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,1,237,293,2,2}
            ,new int[]{5,0,237,110,8,3}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * The ring runs clockwise from 237,149 above. The top and bottom points sit 144 and 147 from
     * the centre y, and the left and right points sit 146 from the centre x.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{1,237,149}
            ,new int[]{1,336,188}
            ,new int[]{1,383,299}
            ,new int[]{1,336,400}
            ,new int[]{1,236,440}
            ,new int[]{1,133,397}
            ,new int[]{1,91,298}
            ,new int[]{1,135,189}
            ,new int[]{-1,-1,-1}
    };
}
