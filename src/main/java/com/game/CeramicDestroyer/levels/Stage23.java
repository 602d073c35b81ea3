/*
 * Stage tables with five kind-0 slots, three object rows and two waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage23 {

	public static final int slotKinds[] = { 0, 0, 0, 0, 0, -1 };

	/**
	 * The first and third rows repeat 286, 81.
	 */
	public static final int objects[][] = { { 1, 1, 286, 81, 4, 2 },
			{ 4, 1, 286, 266, 7, 2 },
			{ 7, 1, 286, 81, 10, 2 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 1, 175, 110 }, { 0, 86, 310 }, { -1, -1, -1 } };

}
