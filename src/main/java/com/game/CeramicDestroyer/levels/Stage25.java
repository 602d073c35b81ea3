/*
 * Stage tables with five slot kinds alternating 0 and 1, and no object or waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage25 {

	public static final int slotKinds[] = { 0, 1, 0, 1, 0, -1 };

	public static final int objects[][] = { { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
