/*
 * Stage tables with one kind-3 slot, three object rows and two waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage13 {

	public static final int slotKinds[] = { 3, -1 };

	/**
	 * The last two rows differ only in the third value, 130 against 260.
	 */
	public static final int objects[][] = { { 1, 0, 317, 107, 4, 3 },
			{ 2, 1, 130, 225, 5, 2 }, { 2, 1, 260, 225, 5, 2 }, { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 0, 402, 187 }, { 0, 402, 264 }, { -1, -1, -1 } };

}
