/*
 * Static level tables with three flag values, two six-value tiles rows and two three-value points
 * rows before each sentinel.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataQ 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = {
		1,0,1,-1,		};
	
	
	public static final int[][] tiles = {
		{2,3,456,342,3,1,},
		{3,3,402,166,5,1,},		
		{-1,-1,-1,-1,-1,},
	};


	public static final int[][] points = {
		{0,392,295,},
		{0,321,141,},	
		{-1,-1,-1,},
	};
	
}
