/*
 * Static level tables: four flag values, two tiles rows, and six points rows, four with first
 * value 0 and two with 2.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataS 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		3,0,0,3,-1,		};
	
	
	public static final int[][] tiles = {
		{1,1,78,364,4,2,},
		{4,1,104,48,7,2,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,186,48,},
		{0,296,48,},
		{0,86,139,},	
		{0,401,139,},	

		{2,178,228,},		
		{2,304,228,},		
		{-1,-1,-1,},
	};
	
}
