/*
 * Stage tables with five slot kinds, three object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage07 {

	public static final int slotKinds[] = { 3, 0, 0, 0, 0, -1 };
	
	/**
	 * All three rows share 1, 1, 2, 2; only the middle pair differs.
	 */
	public static final int objects[][] = {
	    { 1, 1, 51, 428, 2, 2 },
	    { 1, 1, 389, 77, 2, 2 },
	    { 1, 1, 337, 453, 2, 2 },
	    { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
