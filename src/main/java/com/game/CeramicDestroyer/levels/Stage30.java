/*
 * Stage data with three kind-0 slots, three object rows and three waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage30 {

	public static final int slotKinds[] = { 0, 0, 0, -1 };

	/**
	 * All three rows share first value 1 and fifth value 4.
	 */
	public static final int objects[][] = { { 1, 3, 120, 157, 4, 1 },
			{ 1, 1, 248, 46, 4, 2 },
			{ 1, 0, 414, 137, 4, 3 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 1, 104, 233 }, { 1, 229, 119 },
			{ 1, 399, 200 }, { -1, -1, -1 } };

}
