/*
 * Static level tables: one flag value, five tiles rows whose fifth values rise from 2 to 6, and
 * seven points rows, all with first value 0.
 */
package com.game.CeramicDestroyer.levels;

public final class StageDataX 
{
	// Every table ends with -1 entries.
		
	//Level structure

	public static final int[] flags = { 3,-1,     		};
	
	public static final int[][] tiles = {
		{1,3,246,193,2,1,},
		{2,3,318,85,3,1,},
		{3,3,380,193,4,1,},	
		{4,3,314,304,5,1,},	
		{5,3,197,74,6,1,},	
		{-1,-1,-1,-1,-1,},
	};
	
	
	public static final int[][] points = {
		{0,217,350,},
		{0,151,319,},	
		{0,109,269,},
		{0,90,198,},	
		{0,108,119,},	
		{0,209,459,},		
		{0,297,459,},		
		{-1,-1,-1,},
	};
	
}
