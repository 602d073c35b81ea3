package com.game.CeramicDestroyer.levels;

/**
 * Index 3 of the ImageLevelTables arrays (lv_bianfu.jpg), the fourth level, whose tutorial page
 * brings in the fourth shot kind. The points table is empty apart from its -1 terminator row.
 */
public final class StageDataO 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		0,3,0,3,-1,	};
	
	
	/**
	 * One tile row of six values, then a five-value terminator row.
	 */
	public static final int[][] tiles = {
		{1,3,240,280,4,1,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	/**
	 * Only the -1 row, so there are no points; it has three values like a point row.
	 */
	public static final int[][] points = {
		{-1,-1,-1,},
	};
	
}
