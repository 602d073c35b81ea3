/*
 * Constant tables closed by -1 entries: five six-value object rows and a single flag value, 3;
 * waypoints contains only its -1 end row.
 */
package com.game.CeramicDestroyer.levels;

public final class Level2
{

    public Level2()
    {
    }

    public static final int objects[][] = {
        {
            1, 3, 374, 362, 4, 1
        }, {
            2, 3, 368, 103, 5, 1
        }, {
            3, 1, 65, 138, 6, 2
        }, {
            5, 0, 177, 95, 8, 3
        }, {
            7, 1, 177, 282, 10, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            -1, -1, -1
        }
    };
    public static final int flags[]={
    	3,-1
	};

}
