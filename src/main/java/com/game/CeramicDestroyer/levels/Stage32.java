package com.game.CeramicDestroyer.levels;

/**
 * Index 8 of the ImageLevelTables arrays (lv_mao.jpg). Each array ends with a row or entry of -1.
 */
public final class Stage32 {

	/**
	 * Three slots, kinds 0, 1, 0.
	 */
	public static final int slotKinds[] = { 0, 1, 0, -1 };

	/**
	 * Two objects, one on each side of the picture.
	 */
	public static final int objects[][] = {
	    { 1, 0, 128, 214, 4, 3 },
	    { 4, 2, 352, 150, 7, 2 },
	    { -1, -1, -1, -1, -1 } };

	/**
	 * Two waypoints at the same y, closed by a -1 row.
	 */
	public static final int waypoints[][] = { { 0, 160, 372 }, { 0, 320, 372 },
			{ -1, -1, -1 } };

}
