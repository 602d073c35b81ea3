/*
 * Constant tables in three public arrays closed by -1 entries: one six-value object row, five
 * three-value waypoints whose first values are all 0, and four flags.
 */
package com.game.CeramicDestroyer.levels;

public final class Level5
{

    public Level5()
    {
    }

    public static final int objects[][] = {
        {
            1, 1, 249, 78, 4, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 348, 121
        }, {
            0, 285, 228
        }, {
            0, 417, 211
        }, {
            0, 330, 351
        }, {
            0, 167, 234
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,0,0,-1
    };

}
