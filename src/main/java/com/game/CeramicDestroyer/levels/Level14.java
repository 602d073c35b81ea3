/*
 * Constant tables closed by -1 entries: three six-value object rows and five flag values;
 * waypoints contains only its -1 end row.
 */
package com.game.CeramicDestroyer.levels;

public final class Level14
{

    public Level14()
    {
    }

    public static final int objects[][] = {
        {
            1, 3, 383, 131, 4, 1
        }, {
            4, 3, 234, 99, 7, 1
        }, {
            8, 3, 102, 143, 11, 1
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
    	3, 1, 1, 1, 1, -1
    };

}
