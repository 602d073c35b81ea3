/*
 * Static level tables: six flag values, one tiles row, and five points rows, two with first value
 * 0 and three with 1.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataR 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		3,1,0,1,0,0,-1,		};
	
	
	public static final int[][] tiles = {
		{1,2,378,89,4,2,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,91,76,},
		{0,114,76,},	
		{1,440,173,},
		{1,449,190,},	
		{1,458,207,},	
		{-1,-1,-1,},
	};
	
}
