/*
 * Stage tables with three kind-0 slots, three object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage29 {

	public static final int slotKinds[] = { 0, 0, 0, -1 };

	/**
	 * The last two rows differ only in their first and fifth values.
	 */
	public static final int objects[][] = { { 1, 2, 120, 70, 4, 2 },
			{ 4, 3, 353, 194, 5, 1 }, { 5, 3, 353, 194, 6, 1 },
			{ -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
