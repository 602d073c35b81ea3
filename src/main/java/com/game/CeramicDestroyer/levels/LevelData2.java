package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData2 {

	/**
	 * Three values precede the -1 end marker, with the first differing from the two after it.
	 */
	public static final int[] sequence = {1, 0, 0, -1};

	public static final int[][] entries = {
			{1, 3, 143, 194, 4, 1},
			{1, 3, 332, 194, 4, 1},
			{4, 3, 87, 209, 7, 1},
			{4, 3, 386, 209, 7, 1},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Only the -1 row is present, so a reader stopping there finds no collectible rows.
	 */
	public static final int[][] points = {
			{-1, -1, -1}
	};
}
