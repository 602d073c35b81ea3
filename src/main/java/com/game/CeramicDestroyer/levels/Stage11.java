/*
 * Stage tables with four slot kinds, three object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage11 {

	public static final int slotKinds[] = { 3, 0, 0, 3, -1 };

	/**
	 * In each row the fifth value is three above the first.
	 */
	public static final int objects[][] = { { 1, 1, 149, 337, 4, 2 },
			{ 4, 2, 376, 233, 7, 2 },
			{ 6, 0, 144, 154, 9, 3 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
