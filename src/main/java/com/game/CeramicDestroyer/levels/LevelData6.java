package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData6 {

	/**
	 * Six zeros precede the -1 end marker, giving six identical steps.
	 */
	public static final int[] sequence = {0, 0, 0, 0, 0, 0, -1};

	/**
	 * All four rows share their second, third, fourth and last values; only the first and fifth
	 * differ.
	 */
	public static final int[][] entries = {
			{2, 3, 423, 60, 3, 1},
			{4, 3, 423, 60, 5, 1},
			{6, 3, 423, 60, 7, 1},
			{8, 3, 423, 60, 9, 1},
			{-1, -1, -1, -1, -1}
	};

	public static final int[][] points = {
			{-1, -1, -1}
	};
}
