/*
 * Stage tables: six settings values, two object rows and five spawn rows, each list ending at -1.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage062{
    public static final int[] settings = new int[]{1,0,0,0,3,3,-1};

    public static final int[][] objects = new int[][]{
            new int[]{1,1,271,136,4,2}
            ,new int[]{5,3,288,396,6,1}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * All five spawn rows use first value 2 and lie within x 97 to 328, y 84 to 192.
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{2,97,115}
            ,new int[]{2,174,84}
            ,new int[]{2,262,90}
            ,new int[]{2,328,133}
            ,new int[]{2,273,192}
            ,new int[]{-1,-1,-1}
    };
}
