/*
 * Constant tables closed by -1 entries: a single six-value object row and one flag value, 2;
 * waypoints contains only its end row.
 */
package com.game.CeramicDestroyer.levels;

public final class Level13
{

    public Level13()
    {
    }

    public static final int objects[][] = {
        {
            1, 2, 240, 138, 4, 2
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
    	2,-1
    };

}
