/*
 * Constant tables closed by -1 entries: three six-value object rows and five flag values;
 * waypoints contains only its -1 end row.
 */
package com.game.CeramicDestroyer.levels;

public final class Level20
{

    public Level20()
    {
    }

    public static final int objects[][] = {
        {
            1, 1, 410, 395, 4, 2
        }, {
            3, 0, 379, 193, 6, 3
        }, {
            5, 1, 181, 141, 8, 2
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
    	0,1,0,1,0,-1
    };

}
