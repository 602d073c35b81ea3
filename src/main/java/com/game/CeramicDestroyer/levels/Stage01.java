/*
 * Constant int tables for one stage, each table ending in an entry of -1 values.
 */
package com.game.CeramicDestroyer.levels;

public final class Stage01 {

	/**
	 * Four kinds, all 0, come before the closing -1.
	 */
	public static final int slotKinds[] = { 0, 0, 0, 0, -1 };

	public static final int objects[][] = {
	    { 1, 1, 108, 163, 4, 2 },
	    { 4, 2, 392, 26, 7, 2 },
	    { -1, -1, -1, -1, -1 } };

	public static final int waypoints[][] = { { 0, 227, 157 }, { -1, -1, -1 } };

}
