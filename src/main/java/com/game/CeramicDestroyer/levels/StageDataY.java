package com.game.CeramicDestroyer.levels;

/**
 * Both flags are 0, followed by one tile row and two point rows.
 */
public final class StageDataY 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {0,0,-1,	};
	
	
	public static final int[][] tiles = {
		{1,2,128,223,4,2,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,276,221,},
		{0,217,233,},	
		{-1,-1,-1,},
	};
	
}
