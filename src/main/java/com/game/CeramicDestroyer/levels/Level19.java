/*
 * Constant tables in three public arrays closed by -1 entries: one six-value object row, four
 * three-value waypoints and six flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level19
{

    public Level19()
    {
    }

    public static final int objects[][] = {
        {
            1, 1, 194, 189, 4, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            1, 124, 299
        }, {
            1, 168, 306
        }, {
            1, 217, 307
        }, {
            1, 260, 297
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	0,0,0,0,0,0,-1
    };

}
