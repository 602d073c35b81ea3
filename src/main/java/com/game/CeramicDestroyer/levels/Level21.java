package com.game.CeramicDestroyer.levels;

/**
 * Index 70 of the ImageLevelTables arrays (lv_renzhe.jpg).
 */
public final class Level21
{

    /**
     * Every table is static, so nothing is set up here. Object rows have six values, but their -1
     * end row has only five.
     */
    public Level21()
    {
    }

    /**
     * Three objects precede the terminator.
     */
    public static final int objects[][] = {
        {
            1, 1, 96, 160, 4, 2
        }, {
            3, 3, 384, 160, 6, 1
        }, {
            6, 0, 240, 84, 9, 3
        }, {
            -1, -1, -1, -1, -1
        }
    };
    /**
     * Two waypoints, mirrored about the middle.
     */
    public static final int waypoints[][] = {
        {
            1, 176, 318
        }, {
            1, 304, 318
        }, {
            -1, -1, -1
        }
    };
    /**
     * Four values, then -1.
     */
    public static final int flags[] = {
    	0,1,3,0,-1
    };

}
