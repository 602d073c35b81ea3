/*
 * Constant tables closed by -1 entries: one six-value object row, two three-value waypoints and
 * two flag values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level3
{

    public Level3()
    {
    }

    public static final int objects[][] = {
        {
            1, 1, 303, 85, 4, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 220, 93
        }, {
            0, 168, 171
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	2,0,-1
	};

}
