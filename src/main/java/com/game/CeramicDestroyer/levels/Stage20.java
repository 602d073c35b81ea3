/*
 * Stage data with three kind-2 slots, three object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage20 {

	public static final int slotKinds[] = { 2, 2, 2, -1 };

	/**
	 * All three rows share 46 as the fourth value.
	 */
	public static final int objects[][] = { { 1, 1, 240, 46, 2, 2 },
			{ 4, 1, 80, 46, 5, 2 },
			{ 7, 1, 400, 46, 8, 2 },
			{ -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };
}
