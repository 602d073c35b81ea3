/*
 * Constant tables in three public arrays, each closed by -1 entries: two six-value object rows,
 * five three-value waypoints and four flags. The object end row has only five values.
 */
package com.game.CeramicDestroyer.levels;

public final class Level1
{

    public Level1()
    {
    }

    public static final int objects[][] = {
        {
            2, 2, 237, 142, 5, 2
        }, {
            5, 1, 238, 302, 8, 2
        }, {
            -1, -1, -1, -1, -1
        }
    };
    public static final int waypoints[][] = {
        {
            2, 104, 405
        }, {
            2, 368, 405
        }, {
            1, 105, 100
        }, {
            1, 236, 57
        }, {
            1, 370, 100
        }, {
            -1, -1, -1
        }
    };
    public static final int flags[] = {
        0, 0, 1, 1, -1
    };

}
