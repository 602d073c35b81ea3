/*
 * Stage tables with one kind-2 slot, three object rows and eight waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage21 {

	public static final int slotKinds[] = { 2, -1 };

	/**
	 * Each row shares the values 1, 3, 2, 1.
	 */
	public static final int objects[][] = { { 1, 3, 159, 184, 2, 1 },
			{ 1, 3, 355, 103, 2, 1 },
			{ 1, 3, 360, 278, 2, 1 }, { -1, -1, -1, -1, -1 } };

	/**
	 * All eight waypoint rows start with 0.
	 */
	public static final int waypoints[][] = { { 0, 157, 63 }, { 0, 67, 97 }, { 0, 30, 187 },
			{ 0, 67, 274 }, { 0, 156, 312 }, { 0, 244, 273 },
			{ 0, 283, 186 }, { 0, 242, 100 }, { -1, -1, -1 } };

}
