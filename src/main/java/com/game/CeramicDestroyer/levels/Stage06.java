/*
 * Stage data with four kind-3 slots, three object rows and two waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage06 {

	public static final int slotKinds[] = { 3, 3, 3, 3, -1 };

	public static final int objects[][] = {
	    { 1, 1, 440, 73, 4, 2 },
	    { 3, 3, 278, 106, 6, 1 },
	    { 6, 1, 38, 113, 9, 2 },
	    { -1, -1, -1, -1, -1 } };

	/**
	 * Both waypoint rows share the values 0 and 374.
	 */
	public static final int waypoints[][] = { { 0, 374, 102 }, { 0, 374, 175 }, { -1, -1, -1 } };

}
