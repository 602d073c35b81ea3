/*
 * Stage tables: one object at 240,252 ringed by eight spawn points.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage192{
    public static final int[] settings = new int[]{0,0,0,0,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,1,240,252,4,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * Rows come in groups: four corners about 95 off on each axis, then two above and below, then
     * two left and right, each about 135 from the centre.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,142,155}
            ,new int[]{0,334,155}
            ,new int[]{0,142,348}
            ,new int[]{0,336,348}

            ,new int[]{0,240,115}
            ,new int[]{0,240,386}

            ,new int[]{0,104,252}
            ,new int[]{0,372,252}

            ,new int[]{-1,-1,-1}
    };
}
