/*
 * Stage tables with two slot kinds, one object row and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage03 {

	public static final int slotKinds[] = { 0, 1, -1 };

	public static final int objects[][] = {
	    { 1, 2, 425, 221, 4, 2 },
	    { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
