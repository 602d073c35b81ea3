/*
 * Constant tables closed by -1 entries: four object rows and two flags, with no waypoints. Object
 * rows one and three share their third and fourth values, as do rows two and four.
 */
package com.game.CeramicDestroyer.levels;

public final class Level15
{

    public Level15()
    {
    }

    public static final int objects[][] = {
        {
            2, 2, 88, 116, 3, 2
        }, {
            2, 2, 363, 156, 3, 2
        }, {
            4, 0, 88, 116, 5, 3
        }, {
            4, 0, 363, 156, 5, 3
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
