package com.game.CeramicDestroyer.levels;

/**
 * Three tile rows whose first values run 1, 2, 3, with an empty points table.
 */
public final class StageDataV 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		0,-1	};
	
	
	public static final int[][] tiles = {
		{1,3,67,217,2,1,},
		{2,0,174,109,3,3,},
		{3,1,318,196,4,2,},	
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{-1,-1,-1,},
	};
	
}
