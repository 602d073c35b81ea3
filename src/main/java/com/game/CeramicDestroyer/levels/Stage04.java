/*
 * Stage tables holding three slot kinds, two object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage04 {

	public static final int slotKinds[] = { 0, 2, 0, -1 };

	/**
	 * Two all -1 rows follow the object rows.
	 */
	public static final int objects[][] = {
	    { 1, 0, 130, 334, 2, 3 },
	    { 1, 1, 344, 334, 2, 2 },
	    { -1, -1, -1, -1, -1 },
	    { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
