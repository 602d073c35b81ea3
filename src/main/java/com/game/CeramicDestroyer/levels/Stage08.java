/*
 * Stage tables with five kind-0 slots, two object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage08 {

	public static final int slotKinds[] = { 0, 0, 0, 0, 0, -1 };

	public static final int objects[][] = { { 1, 1, 174, 89, 4, 2 },
			{ 4, 1, 392, 82, 7, 2 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
