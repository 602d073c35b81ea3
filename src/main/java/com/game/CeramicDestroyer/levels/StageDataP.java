package com.game.CeramicDestroyer.levels;

/**
 * The points table is empty apart from its -1 terminator row.
 */
public final class StageDataP 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		2,1,-1,	};
	
	
	public static final int[][] tiles = {
		{1,0,227,196,4,3,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{-1,-1,-1,},
	};
	
}
