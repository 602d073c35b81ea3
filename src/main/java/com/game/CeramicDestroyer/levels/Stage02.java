/*
 * Stage data with three kind-2 slots, no object rows and three waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage02 {

	public static final int slotKinds[] = { 2, 2, 2, -1 };

	/**
	 * Only the closing -1 row.
	 */
	public static final int objects[][] = { { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 1, 106, 267 }, { 0, 227, 140 },
			{ 2, 357, 265 }, { -1, -1, -1 } };

}
