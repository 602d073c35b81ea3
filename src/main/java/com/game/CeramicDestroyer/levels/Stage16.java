/*
 * Stage data with four kind-0 slots, three object rows, two extra -1 rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage16 {

	public static final int slotKinds[] = { 0, 0, 0, 0, -1 };

	/**
	 * In each row the fifth value is the first plus three.
	 */
	public static final int objects[][] = { { 1, 0, 240, 300, 4, 3 },
			{ 4, 0, 148, 180, 7, 3 }, { 7, 0, 332, 180, 10, 3 },
			{ -1, -1, -1, -1, -1 },
			{ -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
