/*
 * Stage tables with slot kinds 3, 3, 2, four object rows and three waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage27 {

	public static final int slotKinds[] = { 3, 3, 2, -1 };

	public static final int objects[][] = { { 1, 3, 449, 149, 2, 1 },
			{ 1, 3, 296, 318, 2, 1 },
			{ 2, 1, 96, 70, 5, 2 }, { 5, 0, 236, 136, 8, 3 }, { -1, -1, -1, -1, -1 } };

	/**
	 * Each waypoint row starts with 1.
	 */
	public static final int waypoints[][] = { { 1, 332, 312 }, { 1, 403, 497 },
			{ 1, 434, 384 }, { -1, -1, -1 } };

}
