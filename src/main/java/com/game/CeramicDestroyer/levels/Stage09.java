/*
 * Stage tables with two kind-0 slots, four object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage09 {

	public static final int slotKinds[] = { 0, 0, -1 };

	/**
	 * First values rise 2, 3, 4, 5 down the rows.
	 */
	public static final int objects[][] = { { 2, 0, 99, 260, 3, 3 },
			{ 3, 1, 188, 160, 4, 2 }, { 4, 3, 283, 205, 5, 1 },
			{ 5, 3, 330, 67, 6, 1 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
