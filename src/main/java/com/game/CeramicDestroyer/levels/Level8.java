/*
 * Constant tables closed by -1 entries: one six-value object row, three three-value waypoints and
 * seven flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level8
{

    public Level8()
    {
    }

    public static final int objects[][] = {
        {
            1, 1, 230, 285, 4, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 228, 110
        }, {
            0, 144, 154
        }, {
            0, 310, 156
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	1,0,1,0,1,0,0,-1
    };

}
