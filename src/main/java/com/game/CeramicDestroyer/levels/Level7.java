/*
 * Constant tables closed by -1 entries: three object rows, all sharing first value 1 and fifth
 * value 4, one flag, and no waypoints.
 */
package com.game.CeramicDestroyer.levels;

public final class Level7
{

    public Level7()
    {
    }

    public static final int objects[][] = {
        {
            1, 0, 344, 268, 4, 3
        }, {
            1, 3, 187, 277, 4, 1
        }, {
            1, 1, 182, 172, 4, 2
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
    	0,-1
    };

}
