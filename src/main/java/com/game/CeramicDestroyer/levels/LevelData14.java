package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData14 {

	/**
	 * Two zeros precede the -1 end marker.
	 */
	public static final int[] sequence = {0, 0, -1};

	/**
	 * The first two rows share their fourth value, and the last two share their second value.
	 */
	public static final int[][] entries = {
			{1, 0, 267, 348, 2, 3},
			{2, 0, 138, 348, 3, 3},
			{3, 3, 267, 209, 4, 1},
			{4, 3, 138, 196, 5, 1},
			{-1, -1, -1, -1, -1}
	};

	public static final int[][] points = {
			{-1, -1, -1}
	};
}
