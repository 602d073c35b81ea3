package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData11 {

	/**
	 * Four values precede the -1 end marker; the first three are zero.
	 */
	public static final int[] sequence = {0, 0, 0, 3, -1};

	public static final int[][] entries = {
			{1, 2, 167, 95, 4, 2},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Only the -1 row is present, so no collectible rows are read.
	 */
	public static final int[][] points = {
			{-1, -1, -1}
	};
}
