/*
 * Stage data with two kind-0 slots, four object rows and six waypoint rows.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage24 {

	public static final int slotKinds[] = { 0, 0, -1 };

	/**
	 * The first two rows differ only in the third value.
	 */
	public static final int objects[][] = { { 1, 1, 346, 362, 2, 2 },
			{ 1, 1, 128, 362, 2, 2 },
			{ 3, 1, 240, 200, 6, 2 },
			{ 5, 0, 240, 42, 8, 3 }, { -1, -1, -1, -1, -1 } };

	/**
	 * Every waypoint row starts with 0.
	 */
	public static final int waypoints[][] = { { 0, 46, 255 }, { 0, 90, 235 },
			{ 0, 187, 270 }, { 0, 289, 270 }, { 0, 386, 235 },
			{ 0, 429, 255 }, { -1, -1, -1 } };

}
