/*
 * Constant tables closed by -1 entries: three six-value object rows and three flag values;
 * waypoints contains only its -1 end row.
 */
package com.game.CeramicDestroyer.levels;

public final class Level12
{

    public Level12()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 212, 94, 4, 2
        }, {
            4, 3, 92, 196, 5, 1
        }, {
            5, 3, 296, 459, 6, 1
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,0,-1
    };

}
