package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData20 {

	/**
	 * Four zeros precede the -1 end marker.
	 */
	public static final int[] sequence = {0, 0, 0, 0, -1};

	public static final int[][] entries = {
			{1, 0, 345, 170, 4, 3},
			{3, 1, 362, 60, 6, 2},
			{5, 3, 223, 56, 8, 1},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Blank lines between rows do not change the table: two rows, then the -1 row.
	 */
	public static final int[][] points = {
			{1, 189, 174},

			{1, 245, 175},

			{-1, -1, -1}
	};
}
