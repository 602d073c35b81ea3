/*
 * Stage tables with four slot kinds led by kind 3, two object rows and five waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage05 {

	public static final int slotKinds[] = { 3, 0, 0, 0, -1 };

	public static final int objects[][] = {
	    { 1, 2, 116, 116, 4, 2 },
	    { 4, 3, 359, 139, 7, 1 },
	    { -1, -1, -1, -1, -1 } };

	/**
	 * Two rows start with 0 and three with 1.
	 */
	public static final int waypoints[][] = { { 0, 26, 191 }, { 0, 204, 196 },
			{ 1, 421, 112 }, { 1, 296, 110 }, { 1, 348, 208 }, { -1, -1, -1 } };

}
