/*
 * Stage tables with slot kinds 1 and 0, two object rows and one waypoint row.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage19 {

	public static final int slotKinds[] = { 1, 0, -1 };

	public static final int objects[][] = { { 1, 2, 125, 218, 4, 2 },
			{ 3, 3, 178, 74, 6, 1 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 2, 401, 373 }, { -1, -1, -1 } };

}
