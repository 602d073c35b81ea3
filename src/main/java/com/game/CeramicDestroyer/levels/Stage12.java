/*
 * Stage data with one kind-3 slot, seven object rows and no waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage12 {

	public static final int slotKinds[] = { 3, -1 };

	/**
	 * Rows come in pairs by first value; the second and seventh rows share 390, 190.
	 */
	public static final int objects[][] = { { 1, 3, 224, 64, 2, 1 },
			{ 1, 3, 390, 190, 2, 1 }, { 2, 3, 255, 243, 3, 1 },
			{ 2, 3, 364, 88, 3, 1 }, { 3, 3, 260, 151, 4, 1 },
			{ 3, 3, 58, 64, 4, 1 },
			{ 4, 2, 390, 190, 5, 2 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { -1, -1, -1 } };

}
