package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData13 {

	/**
	 * Three zeros precede the -1 end marker.
	 */
	public static final int[] sequence = {0, 0, 0, -1};

	public static final int[][] entries = {
			{3, 0, 156, 76, 4, 3},
			{4, 1, 408, 189, 5, 2},
			{-1, -1, -1, -1, -1}
	};

	/**
	 * All three rows share the same first value.
	 */
	public static final int[][] points = {
			{0, 184, 219},
			{0, 229, 248},
			{0, 284, 269},
			{-1, -1, -1}
	};
}
