package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData30 {

	/**
	 * Two values precede the -1 end marker.
	 */
	public static final int[] sequence = {0, 3, -1};

	public static final int[][] entries = {
			{1, 1, 331, 39, 4, 2},
			{3, 3, 379, 214, 6, 1},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * Eight rows come before the -1 row, and all of them share the same first value.
	 */
	public static final int[][] points = {
			{0, 102, 66},

			{0, 249, 56},

			{0, 160, 180},

			{0, 256, 219},

			{0, 286, 298},

			{0, 353, 279},

			{0, 417, 284},

			{0, 442, 330},

			{-1, -1, -1}
	};
}
