package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData23 {

	/**
	 * Four values precede the -1 end marker, alternating between two values.
	 */
	public static final int[] sequence = {1, 0, 1, 0, -1};

	public static final int[][] entries = {
			{1, 3, 415, 158, 4, 1},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Five rows come before the -1 row; all of them share the same first value.
	 */
	public static final int[][] points = {
			{0, 103, 107},

			{0, 213, 63},

			{0, 303, 62},

			{0, 142, 273},

			{0, 373, 248},

			{-1, -1, -1}
	};
}
