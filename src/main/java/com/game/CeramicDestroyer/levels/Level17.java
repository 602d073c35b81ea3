/*
 * Constant tables in three public arrays closed by -1 entries: three six-value object rows, two
 * three-value waypoints and three flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level17
{

    public Level17()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 230, 165, 4, 2
        }, {
            4, 3, 242, 63, 7, 1
        }, {
            5, 1, 32, 63, 8, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 232, 240
        }, {
            0, 241, 334
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,3,-1
    };

}
