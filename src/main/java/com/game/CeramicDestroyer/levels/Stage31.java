package com.game.CeramicDestroyer.levels;

/**
 * Stage with three objects at the same point and no spawn points. Their hp rises 4, 6, 8 with type
 * 1, 3, 5; waves are 1, 2, 1; lq is 2 for all.
 */
public final class Stage31{
    /**
     * 设置
     */
    public static final int[] settings = new int[]{
            //设置-1/0/1...代表可允许的最多种类
            0,0
            ,-1
    };

    /**
     * 要破坏的对象
     */
    public static final int[][] objects = new int[][]{
            //类型，总波次数，x，y，hp，lq
            new int[]{1,1,167,86,4,2}
            ,new int[]{3,2,167,86,6,2}
            ,new int[]{5,1,167,86,8,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * 出怪点
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{-1,-1,-1}
    };
}
