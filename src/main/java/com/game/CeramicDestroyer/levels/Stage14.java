/*
 * Stage data with three kind-0 slots, three object rows and five waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage14 {

	public static final int slotKinds[] = { 0, 0, 0, -1 };

	public static final int objects[][] = { { 1, 2, 370, 144, 4, 2 },
			{ 3, 3, 40, 141, 6, 1 }, { 4, 1, 336, 38, 7, 2 },
			{ -1, -1, -1, -1, -1 } };

	/**
	 * The three rows starting with 2 share 246 as the second value.
	 */
	public static final int waypoints[][] = { { 0, 210, 216 }, { 0, 290, 200 },
			{ 2, 246, 340 }, { 2, 246, 428 }, { 2, 246, 510 }, { -1, -1, -1 } };

}
