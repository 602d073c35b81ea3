/*
 * Static level tables: four flag values, one six-value tiles row and five three-value points rows,
 * each followed by its sentinel.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataM 
{
	// Every table ends with -1 entries.
	
	//Level structure

	public static final int[] flags = {
		1,3,0,3,-1 	};
	
	
	public static final int[][] tiles = {
		{1,2,274,380,4,2,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,315,52,},
		{0,418,110,},
		{0,70,210,},
		{0,62,314,},		
		{0,399,322,},		
		{-1,-1,-1,},
	};
	
}
