package com.game.CeramicDestroyer.levels;

/**
 * Level layout tables. Each table ends with a -1 entry or row.
 */
public final class LevelData27 {

	/**
	 * Four equal values precede the -1 end marker.
	 */
	public static final int[] sequence = {1, 1, 1, 1, -1};

	/**
	 * Both rows share their first, third, fourth and fifth values.
	 */
	public static final int[][] entries = {
			{3, 0, 242, 329, 4, 3},
			{3, 1, 242, 162, 4, 2},
			{-1, -1, -1, -1, -1}
	};

	public static final int[][] points = {
			{-1, -1, -1}
	};
}
