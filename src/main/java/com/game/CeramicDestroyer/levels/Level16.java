/*
 * Constant tables in three public arrays closed by -1 entries: two six-value object rows, four
 * three-value waypoints and a single flag value.
 */
package com.game.CeramicDestroyer.levels;

public final class Level16
{

    public Level16()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 341, 120, 4, 2
        }, {
            2, 3, 269, 152, 5, 1
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 105, 291
        }, {
            0, 170, 266
        }, {
            2, 297, 283
        }, {
            2, 352, 300
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,-1
    };

}
