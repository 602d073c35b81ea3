/*
 * Constant tables closed by -1 entries: two six-value object rows, two three-value waypoints and a
 * single flag value.
 */
package com.game.CeramicDestroyer.levels;

public final class Level9
{

    public Level9()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 22, 345, 2, 2
        }, {
            3, 2, 399, 77, 4, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            0, 250, 115
        }, {
            0, 303, 115
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
    	1,-1
    };

}
