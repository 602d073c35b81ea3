/*
 * Constant tables closed by -1 entries: three object rows, six waypoints and three flags. The
 * first waypoint repeats the second object's third and fourth values, and the last waypoint
 * repeats the third object's.
 */
package com.game.CeramicDestroyer.levels;

public final class Level4
{

    public Level4()
    {
    }

    public static final int objects[][] = {
        {
            1, 3, 307, 250, 4, 1
        }, {
            4, 3, 296, 371, 5, 1
        }, {
            4, 3, 363, 151, 5, 1
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            1, 296, 371
        }, {
            1, 234, 334
        }, {
            1, 217, 267
        }, {
            1, 240, 203
        }, {
            1, 287, 154
        }, {
            1, 363, 151
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
        0, 0, 0, -1
    };

}
