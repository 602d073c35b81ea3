/*
 * Stage data with slot kinds 1, 1, 2, three object rows and two waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage10 {

	public static final int slotKinds[] = { 1, 1, 2, -1 };

	/**
	 * The three rows differ only in their middle pair.
	 */
	public static final int objects[][] = { { 3, 3, 240, 223, 4, 1 },
			{ 3, 3, 390, 321, 4, 1 },
			{ 3, 3, 83, 321, 4, 1 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 1, 191, 142 }, { 1, 279, 143 }, { -1, -1, -1 } };

}
