/*
 * Draws one map layer in two passes. The first, optional pass draws grid cells clipped to a
 * visible rectangle. The second draws the images listed in each frame-index entry, sorted by depth
 * and then by y. reset clears the entry counts between frames, and render converts y-up map
 * positions to screen rows using the screen height and adds the integer part of the 16.16 origin.
 */
package com.dalretec.gbd.graphics.map;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.Canvas2;
import com.dalretec.gbd.graphics.g2d.Sprite;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;
import com.dalretec.gbd.graphics.g2d.Texture;
import com.dalretec.gbd.math.Rect;

public final class TileMap
{
	private boolean dirty = false;
	
	/**
	 * Images drawn in the second pass; the entry lists hold indices into this array.
	 */
	private Texture[] images = null;
	private int frame;
	
	private float scale = 1.0f;
	/**
	 * 16.16 fixed-point offsets; render adds their integer part to every draw position.
	 */
	private int originX, originY;
	
	private int columns;
	private int rows;
	private int cellWidth;
	private int cellHeight;
	/**
	 * Indexed as [row][column], with the row index doubled per cell-height band by toCell.
	 */
	private Cell[][] cells;
	private boolean visible;
	private int entryCount;
	/**
	 * Per-frame image index lists; only the first entryCount lists are sorted and drawn.
	 */
	private FrameIndex[] entries;
	/**
	 * Maps a cell's sprite id to a sprite sheet index.
	 */
	private int[] tileIds;
	private boolean useGrid = false;
	
	/**
	 * 点是否在三角形内
	 * 
	 * @return boolean
	 */
	private static boolean pointInTriangle(final int px, final int py, final int[] ax, final int[] ay)
	{
		final float PaaXcross = (float) (ax[1] - ax[0]) * (ax[1] - ax[0]) + (float) (ay[1] - ay[0]) * (ay[1] - ay[0]);
		final float PaaYcross = (float) (ax[2] - ax[0]) * (ax[2] - ax[0]) + (float) (ay[2] - ay[0]) * (ay[2] - ay[0]);
		final float PabXcross = (float) (ax[1] - ax[0]) * (ax[2] - ax[0]) + (float) (ay[1] - ay[0]) * (ay[2] - ay[0]);
		final float PapaXcross = (float) (px - ax[0]) * (ax[1] - ax[0]) + (float) (py - ay[0]) * (ay[1] - ay[0]);
		final float PapaYcross = (float) (px - ax[0]) * (ax[2] - ax[0]) + (float) (py - ay[0]) * (ay[2] - ay[0]);
		
		final float deno = 1 / (PaaYcross * PaaXcross - PabXcross * PabXcross);
		final float beta = (PaaXcross * PapaYcross - PabXcross * PapaXcross) * deno;
		final float gamma = (PapaXcross * PaaYcross - PabXcross * PapaYcross) * deno;

		return beta > 0 && gamma > 0 && beta + gamma < 1;
	}
	
	/**
	 * 转换成格子坐标
	 * 
	 * @return int[]
	 */
	private int[] toCell(final int x, final int y)
	{
		int i, j;
		i = x / cellWidth;
		j = (y / cellHeight) * 2;
		
		final int[] cellXY = {i, j};
		
		// Negative indices come back unclamped and without the corner test, so callers must clamp
		// them.
		if (i < 0 || j < 0)
		{
			return cellXY;
		}
		if (i > columns - 1)
		{
			i = columns - 1;
		}
		if (j > rows - 1)
		{
			j = rows - 1;
		}
		
		// The clamps above keep the cells lookup in range for points past the last column or row;
		// the offset is measured from that cell's stored position.
		final int _x = x - cells[j][i].x;
		final int _y = y - cells[j][i].y;
		
		final int[] abChementXY = new int[3];
		abChementXY[1] = cellWidth >> 1;
		final int[] abChementY = new int[3];
		abChementY[2] = cellHeight >> 1;
		
		if (pointInTriangle(_x, _y, abChementXY, abChementY))
		{
			cellXY[0]--;
			cellXY[1]--;
		}
		else
		{
			final int[] bcChementXY = new int[3];
			bcChementXY[0] = cellWidth >> 1;
			bcChementXY[1] = cellWidth;
			bcChementXY[2] = cellWidth;
		
			final int[] bcChementY = new int[3];
			bcChementY[2] = cellHeight >> 1;
			
			if (pointInTriangle(_x, _y, bcChementXY, bcChementY))
			{
				cellXY[1]--;
			}
			else
			{
				final int[] cdChementXY = {cellWidth, cellWidth, cellWidth >> 1};
				final int[] cdChementY = {cellHeight >> 1, cellHeight, cellHeight};
				
				if (pointInTriangle(_x, _y, cdChementXY, cdChementY))
				{
					cellXY[1]++;
				}
				else
				{
					final int[] daChementXY = new int[3];
					daChementXY[1] = cellWidth >> 1;
					final int[] daChementY = {cellHeight >> 1, cellHeight, cellHeight};
					
					if (pointInTriangle(_x, _y, daChementXY, daChementY))
					{
						cellXY[0]--;
						cellXY[1]++;
					}
				}
			}
		}
		
		// Only upper bounds are clamped; a corner shift can still give -1, which render clamps to
		// 0.
		if (cellXY[0] > columns - 1)
		{
			cellXY[0] = columns - 1;
		}
		if (cellXY[1] > rows - 1)
		{
			cellXY[1] = rows - 1;
		}
		
		return cellXY;
	}	
	
	/**
	 * 重置精灵列表
	 */
	public final void reset()
	{
		if (!visible)
		{
			return;
		}
		
		frame = 0;
		int listSize;
		
		final FrameIndex[] entryList = entries;
		listSize = entryList.length;
		for (int i = 0; i < listSize; i++)
		{
			entryList[i].count = 0;
		}
	}
	
	/**
	 * 渲染层
	 */
	public final void render(final Canvas2 canvas2d, final Rect bounds)
	{
		if (!visible)
		{
			return;
		}

		// visible is already true here, so only useGrid decides whether the grid pass runs.
		if (useGrid && visible)
		{
			final int sh = Engine.graphics.getHeight();
			final int ox = originX >> 16, oy = originY >> 16;
			
			int l = bounds.left, t = bounds.top, r = bounds.right, b = bounds.bottom;
			
			// The rectangle's corners become cell indices, widened by one before and two after.
			// For example, corner cells (3,5) and (10,20) give columns 2 to 11 and rows 4 to 21,
			// since the end bounds are exclusive.
			final int[] ltCell = toCell(l, t);
			int l1 = ltCell[0] - 1;
			int t1 = ltCell[1] - 1;
			final int[] rbCell = toCell(r, b);
			int r1 = rbCell[0] + 2;
			int b1 = rbCell[1] + 2;
			int k, n;
			
			if (l1 < 0)
			{
				l1 = 0;
			}
			if (r1 > columns)
			{
				r1 = columns;
			}
			if (b1 > rows)
			{
				b1 = rows;
			}
			if (t1 < 0)
			{
				t1 = 0;
			}
			
			// The end bounds are exclusive, so they are clamped to columns and rows.
			for(k = t1; k < b1; k++)
			{
				// Columns run from right to left in each row, so cells further left are drawn
				// after their right neighbours.
				for(n = r1 - 1; n >= l1; n--)
				{
					final int id = cells[k][n].sprite;
					if (id < 0)
					{
						continue;
					}
					
					// The cell id goes through tileIds to reach the sprite sheet; a null sheet
					// entry draws nothing.
					final Sprite sprite = SpriteSheet.sprites[tileIds[id]];
					
					if (sprite != null)
					{
						// Cell y is measured upward and flipped against the screen height. A cell
						// at y 0 with height 32 on a 600-pixel screen lands at row 568, plus the
						// origin.
						canvas2d.drawImage(sprite.image, cells[k][n].x + ox, sh - (cells[k][n].y + cellHeight) + oy, 
								sprite.getRegionX(), sprite.getRegionY(), sprite.getWidth(), sprite.getHeight());
					}
				}
			}
		}
		
		int i, j;
		
		for (j = 0; j < entryCount; j++)
		{
			// A bubble sort over the first count indices. Each pass moves the largest key to the
			// end, ordering by depth ascending and, where depths are equal, by y ascending; the
			// second branch only fires on equal depth because the first has already ruled out a
			// larger one.
			for (i = entries[j].count; i > 0; i--)
			{				
				// 排序
				for (int index = 0; index < i - 1; index++)
				{
					int spriteIndex0 = entries[j].indices[index];
					int spriteIndex1 = entries[j].indices[index + 1];
					
					if (images[spriteIndex0].depth > images[spriteIndex1].depth)
					{
						int temp = entries[j].indices[index];
						entries[j].indices[index] = entries[j].indices[index + 1];
						entries[j].indices[index + 1] = temp;
					}
					// 当深度相等时，根据y坐标从小到大排序
					else if (images[spriteIndex0].y > images[spriteIndex1].y && images[spriteIndex0].depth >= images[spriteIndex1].depth)
					{
						int temp = entries[j].indices[index];
						entries[j].indices[index] = entries[j].indices[index + 1];
						entries[j].indices[index + 1] = temp;
					}
				}
			}
		}

		for (j = 0; j < entryCount; j++)
		{
			final int sh = Engine.graphics.getHeight();
			final int ox = originX >> 16, oy = originY >> 16;

			for (i = 0; i < entries[j].count; i++)
			{
				final int imgIndex = entries[j].indices[i];
				final int spriteIndex = images[imgIndex].spriteIndex;
				
				// The tint is set per image, just before that image's draw call.
				canvas2d.setRGBA(images[imgIndex].red, images[imgIndex].green, images[imgIndex].blue, images[imgIndex].alpha);
				
				// u and v are the pivot, mirrored across the sprite on a flipped axis. For
				// example, a sprite 40 wide with pivot x 10 gives u 30 when flipX is set.
				final float u = (!images[imgIndex].flipX)? 
						SpriteSheet.sprites[spriteIndex].getPivotX() : SpriteSheet.sprites[spriteIndex].getWidth() - SpriteSheet.sprites[spriteIndex].getPivotX();
				final float v = (!images[imgIndex].flipY)?
						SpriteSheet.sprites[spriteIndex].getPivotY() : SpriteSheet.sprites[spriteIndex].getHeight() - SpriteSheet.sprites[spriteIndex].getPivotY();
				
				// Mode 0 draws the sprite's full region whatever shaded holds, mode 1 draws the
				// image's own clip rectangle, and any other mode draws nothing.
				switch (images[imgIndex].drawMode)
				{
					case 0:
						if (!images[imgIndex].shaded)
						{
							// The left edge is x minus u. The top comes from flipping y minus v
							// plus the sprite height against the screen height, the same way as
							// for grid cells.
							canvas2d.drawSprite(SpriteSheet.sprites[spriteIndex].image, 
									images[imgIndex].x - u + ox, 
									sh - (images[imgIndex].y - v + SpriteSheet.sprites[spriteIndex].getHeight()) + oy,
									u, (SpriteSheet.sprites[spriteIndex].getHeight() - v),
									SpriteSheet.sprites[spriteIndex].getWidth(), SpriteSheet.sprites[spriteIndex].getHeight(),
									images[imgIndex].scaleX, images[imgIndex].scaleY, images[imgIndex].rotation,
									SpriteSheet.sprites[spriteIndex].getRegionX(), SpriteSheet.sprites[spriteIndex].getRegionY(), 
									SpriteSheet.sprites[spriteIndex].getWidth(), SpriteSheet.sprites[spriteIndex].getHeight(),
									images[imgIndex].flipX, images[imgIndex].flipY);
						}
						else
						{
							canvas2d.drawSprite(SpriteSheet.sprites[spriteIndex].image, 
									images[imgIndex].x - u + ox, 
									sh - (images[imgIndex].y - v + SpriteSheet.sprites[spriteIndex].getHeight()) + oy,
									u, (SpriteSheet.sprites[spriteIndex].getHeight() - v),
									SpriteSheet.sprites[spriteIndex].getWidth(), SpriteSheet.sprites[spriteIndex].getHeight(),
									images[imgIndex].scaleX, images[imgIndex].scaleY, images[imgIndex].rotation,
									SpriteSheet.sprites[spriteIndex].getRegionX(), SpriteSheet.sprites[spriteIndex].getRegionY(), 
									SpriteSheet.sprites[spriteIndex].getWidth(), SpriteSheet.sprites[spriteIndex].getHeight(),
									images[imgIndex].flipX, images[imgIndex].flipY);
						}
						break;
					case 1:
						canvas2d.drawSprite(SpriteSheet.sprites[spriteIndex].image, 
								images[imgIndex].x - u + ox, 
								sh - (images[imgIndex].y - v + SpriteSheet.sprites[spriteIndex].getHeight()) + oy,
								u, (SpriteSheet.sprites[spriteIndex].getHeight() - v),
								images[imgIndex].clipWidth, images[imgIndex].clipHeight,
								images[imgIndex].scaleX, images[imgIndex].scaleY, images[imgIndex].rotation,
								images[imgIndex].clipX, images[imgIndex].clipY, 
								images[imgIndex].clipWidth, images[imgIndex].clipHeight,
								images[imgIndex].flipX, images[imgIndex].flipY);
						
						break;
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * 取得X中心偏移
	 * @return int
	 */
	public final int getOriginX()
	{
		return originX;
	}
	
	/**
	 * 取得Y中心偏移
	 * @return int
	 */
	public final int getOriginY()
	{
		return originY;
	}
}
