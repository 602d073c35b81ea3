/*
 * Static level tables: one flag value, one tiles row and six points rows, grouped in pairs that
 * share their y values.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataZ 
{
	// Every table ends with -1 entries.

	public static final int[] flags = {
		3,-1,};
	
	
	public static final int[][] tiles = {
		{1,2,241,399,4,2,},
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,188,53,},
		{0,292,53,},	
		{0,127,95,},
		{0,353,95,},	
		{0,94,163,},	
		{0,389,163,},		
		{-1,-1,-1,},
	};
	
}
