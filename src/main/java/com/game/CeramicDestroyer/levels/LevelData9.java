package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData9 {

	/**
	 * Three values precede the -1 end marker; the last two are equal.
	 */
	public static final int[] sequence = {3, 0, 0, -1};

	public static final int[][] entries = {
			{1, 2, 240, 102, 4, 2},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Both rows share their first and third values and differ only in the second.
	 */
	public static final int[][] points = {
			{2, 413, 320},
			{2, 66, 320},
			{-1, -1, -1}
	};
}
