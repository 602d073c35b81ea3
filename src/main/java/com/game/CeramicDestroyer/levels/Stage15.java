/*
 * Stage tables with three slot kinds, a single object row and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage15 {

	public static final int slotKinds[] = { 0, 3, 0, -1 };

	public static final int objects[][] = { { 1, 2, 240, 72, 4, 2 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
