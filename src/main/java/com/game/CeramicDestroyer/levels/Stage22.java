/*
 * Stage data with slot kinds 3, 2, 0, ten object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage22 {

	public static final int slotKinds[] = { 3, 2, 0, -1 };

	/**
	 * Rows pair up by first value from 1 to 5, and each fifth value is one above the first.
	 */
	public static final int objects[][] = { { 1, 3, 80, 280, 2, 1 },
			{ 1, 3, 310, 90, 2, 1 },
			{ 2, 3, 360, 203, 3, 1 },
			{ 2, 3, 183, 139, 3, 1 },
			{ 3, 3, 310, 90, 4, 1 },
			{ 3, 3, 392, 360, 4, 1 },
			{ 4, 3, 183, 139, 5, 1 },
			{ 4, 3, 80, 280, 5, 1 },
			{ 5, 3, 392, 360, 6, 1 },
			{ 5, 3, 360, 203, 6, 1 },
			{ -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
