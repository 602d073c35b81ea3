package com.game.CeramicDestroyer.levels;

/**
 * 狭窄陡坡
 */
public final class Stage042 {
    /**
     * 设置
     */
    public static final int[] settings = new int[]{
            //设置-1/0/1...代表可允许的最多种类
            0,0
            ,0
            ,3
            ,-1
    };

    /**
     * 要破坏的对象
     */
    public static final int[][] objects = new int[][]{
            //类型，总波次数，x，y，hp，lq

            new int[]{2,2,167,86,5,2}
            ,new int[]{-1,-1,-1,-1,-1}
    };

    /**
     * 出怪点
     */
    public static final int[][] spawns = new int[][]{
            //0.病毒 1.炮弹 2.小病毒 3.硫酸病毒 4.大病毒 5.双导向病毒 6.幽灵病毒
            //数量,x,y
            new int[]{0,100,300}//左上
            ,new int[]{0,391,278}//右上
            ,new int[]{0,379,381}//右下
            ,new int[]{0,206,402}//左下

            ,new int[]{-1,-1,-1}
    };
}
