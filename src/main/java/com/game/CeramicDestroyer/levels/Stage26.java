/*
 * Stage data with one kind-2 slot, three object rows and one waypoint row.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage26 {

	public static final int slotKinds[] = { 2, -1 };

	public static final int objects[][] = { { 1, 0, 240, 207, 2, 3 },
			{ 2, 1, 125, 64, 5, 2 }, { 5, 2, 413, 103, 8, 2 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 0, 240, 27 }, { -1, -1, -1 } };

}
