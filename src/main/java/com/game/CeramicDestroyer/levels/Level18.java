/*
 * Constant tables in three public arrays closed by -1 entries: two six-value object rows, three
 * three-value waypoints and three flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level18
{

    public Level18()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 325, 37, 4, 2
        }, {
            4, 3, 125, 202, 7, 1
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 190, 49
        }, {
            0, 309, 120
        }, {
            0, 268, 70
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,0,-1
    };

}
