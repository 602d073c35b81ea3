/*
 * Stage tables with one kind-2 slot, four object rows and two waypoint rows led by 0.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage17 {

	public static final int slotKinds[] = { 2, -1 };

	/**
	 * The first two rows both start with 1.
	 */
	public static final int objects[][] = { { 1, 0, 261, 78, 4, 3 },
			{ 1, 1, 225, 419, 4, 2 },
			{ 3, 1, 219, 289, 6, 2 },
			{ 6, 1, 235, 187, 9, 2 },
			{ -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 0, 175, 234 }, { 0, 280, 244 }, { -1, -1, -1 } };

}
