/*
 * Static level tables with four flags, one tiles row and six points rows. The first and last
 * points rows match each other and the tile's coordinates.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataU 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {0,0,0,0,-1,	};
	
	
	public static final int[][] tiles = {
		{1,2,185,84,4,2,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,185,84,},
		{0,161,138,},	
		{0,137,188,},
		{0,112,238,},	
		{0,87,283,},	
		{0,185,84,},
		{-1,-1,-1,},
	};
	
}
