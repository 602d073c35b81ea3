package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData24 {

	/**
	 * Three values precede the -1 end marker; the last two are zero.
	 */
	public static final int[] sequence = {1, 0, 0, -1};

	public static final int[][] entries = {
			{2, 2, 358, 68, 5, 2},
			{4, 3, 92, 61, 7, 1},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Two rows come before the -1 row, and both share the same first value.
	 */
	public static final int[][] points = {
			{0, 205, 47},

			{0, 254, 120},

			{-1, -1, -1}
	};
}
