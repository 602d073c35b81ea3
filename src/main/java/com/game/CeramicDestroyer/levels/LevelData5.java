package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData5 {

	/**
	 * Three values precede the -1 end marker; the first and last are both zero.
	 */
	public static final int[] sequence = {0, 3, 0, -1};

	public static final int[][] entries = {
			{1, 1, 373, 101, 2, 2},
			{2, 0, 240, 43, 3, 3},
			{3, 2, 107, 40, 4, 2},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Only the -1 row is present, so no collectible rows are read.
	 */
	public static final int[][] points = {
			{-1, -1, -1}
	};
}
