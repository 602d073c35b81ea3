/*
 * Stage data with three kind-0 slots, four object rows and three waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage28 {

	public static final int slotKinds[] = { 0, 0, 0, -1 };

	/**
	 * Every row repeats 238, 240, and the first values run 1 to 4.
	 */
	public static final int objects[][] = { { 1, 3, 238, 240, 2, 1 },
			{ 2, 3, 238, 240, 3, 1 }, { 3, 3, 238, 240, 4, 1 },
			{ 4, 3, 238, 240, 5, 1 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 0, 118, 343 }, { 0, 236, 360 },
			{ 0, 358, 343 }, { -1, -1, -1 } };

}
