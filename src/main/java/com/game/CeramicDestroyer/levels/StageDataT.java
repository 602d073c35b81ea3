package com.game.CeramicDestroyer.levels;

/**
 * Two -1 rows close the tiles table, so only the first -1 row ends the data.
 */
public final class StageDataT 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		0,0,0,-1,	};
	
	
	public static final int[][] tiles = {
		{1,0,436,67,4,3,},
		{3,2,214,54,6,2,},	
		{-1,-1,-1,-1,-1,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{-1,-1,-1,},
	};
	
}
