/*
 * Constant tables in public arrays closed by -1 entries: four six-value object rows, two flag
 * values, and a waypoints array that holds only its end row.
 */
package com.game.CeramicDestroyer.levels;

public final class Level11
{

    public Level11()
    {
    }

    public static final int objects[][] = {
        {
            2, 0, 237, 132, 3, 3
        }, {
            3, 1, 199, 203, 4, 2
        }, {
            4, 0, 165, 276, 5, 3
        }, {
            5, 1, 128, 346, 6, 2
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
    	0,0,-1
    };

}
