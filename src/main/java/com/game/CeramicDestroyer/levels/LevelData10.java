package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData10 {

	/**
	 * Two values precede the -1 end marker.
	 */
	public static final int[] sequence = {0, 2, -1};

	/**
	 * The first two rows share their first and fifth values.
	 */
	public static final int[][] entries = {
			{1, 0, 357, 368, 2, 3},
			{1, 1, 119, 354, 2, 2},
			{4, 1, 260, 206, 7, 2},
			{-1, -1, -1, -1, -1}
	};

	public static final int[][] points = {
			{-1, -1, -1}
	};
}
