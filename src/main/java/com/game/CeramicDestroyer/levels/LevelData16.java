package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData16 {

	/**
	 * Four values precede the -1 end marker; the last three are zero.
	 */
	public static final int[] sequence = {3, 0, 0, 0, -1};

	public static final int[][] entries = {
			{1, 1, 243, 169, 4, 2},
			{4, 3, 363, 165, 5, 1},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * All four rows share the same first value.
	 */
	public static final int[][] points = {
			{0, 185, 132},
			{0, 126, 94},
			{0, 64, 118},
			{0, 29, 163},
			{-1, -1, -1}
	};
}
