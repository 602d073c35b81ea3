/*
 * Map grid cell holding a pixel position and a sprite id; TileMap skips any cell whose id is
 * negative.
 */
package com.dalretec.gbd.graphics.map;

public final class Cell
{
	public Cell()
	{
		// do nothing
	}
	
	public int x;
	public int y;
	
	public int sprite = 0;
	
	private int layerIndex = -1;
	private int flags = -1;
}
