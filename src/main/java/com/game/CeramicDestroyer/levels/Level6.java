/*
 * Constant tables closed by -1 entries: two six-value object rows, one three-value waypoint and
 * three flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level6
{

    public Level6()
    {
    }

    public static final int objects[][] = {
        {
            1, 1, 286, 74, 4, 2
        }, {
            4, 1, 361, 274, 7, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 78, 314
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,0,-1
    };

}
