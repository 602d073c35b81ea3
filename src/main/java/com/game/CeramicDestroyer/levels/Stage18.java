/*
 * Stage data with two kind-3 slots, five object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage18 {

	public static final int slotKinds[] = { 3, 3, -1 };

	/**
	 * The rows start 1, 1, 2, 2, 4.
	 */
	public static final int objects[][] = { { 1, 3, 115, 410, 2, 1 },
			{ 1, 3, 362, 320, 2, 1 },
			{ 2, 0, 148, 166, 3, 3 },
			{ 2, 1, 350, 176, 3, 2 },
			{ 4, 2, 240, 365, 7, 2 },
			{ -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
