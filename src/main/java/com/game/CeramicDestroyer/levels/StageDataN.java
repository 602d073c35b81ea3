package com.game.CeramicDestroyer.levels;

/**
 * The flags table has a single 0 entry, and points holds only its terminator.
 */
public final class StageDataN 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {0,-1,};
	
	
	/**
	 * Three tile rows of six values each, then a five-value terminator row.
	 */
	public static final int[][] tiles = {
		{1,2,204,100,4,2,},
		{2,0,122,266,5,3,},
		{5,3,360,164,8,1,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{-1,-1,-1,},
	};
	
}
