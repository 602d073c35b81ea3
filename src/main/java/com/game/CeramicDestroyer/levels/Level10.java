/*
 * Constant tables in three public arrays closed by -1 entries: one six-value object row, four
 * three-value waypoints and three flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level10
{

    public Level10()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 410, 60, 4, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            1, 92, 296
        }, {
            1, 88, 126
        }, {
            1, 255, 111
        }, {
            1, 420, 149
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,0,-1
    };

}
