/*
 * Groups several tile maps, each paired by index with one visible rectangle. updateBounds resets
 * each map's per-frame image lists and then recomputes every rectangle from the camera. It should
 * run before renderLayer, which draws each map with its rectangle when the layer number matches.
 */
package com.dalretec.gbd.graphics.map;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.Canvas2;
import com.dalretec.gbd.math.Rect;

public final class TileLayer
{	
	private TileMap[] maps = null;
	private Rect[] bounds = null;
	
	private int layer = 0;
	
	/**
	 * 重置各地图，并根据摄像机位置和缩放更新可见区域
	 */
	public final void updateBounds()
	{
		int i;
		final int sw = Engine.graphics.getWidth();
		final int sh = Engine.graphics.getHeight();
		final TileMap[] layerList = maps;
		final int listSize = layerList.length;
		for (i = 0; i < listSize; ++i)
		{
			layerList[i].reset();
		}
		
		final Rect[] boundsList = bounds;
		int left;
		int bottom;
		float scaleRate;
		
	    for (Rect rect : boundsList)
	    {
	    	left = Engine.camera.getX() >> 16;
	        bottom = Engine.camera.getY() >> 16;
	        scaleRate = Engine.camera.getTransform().scale;
	        
	        // Camera coordinates are 16.16 fixed point, so shifting right by 16 keeps the integer
	        // part. At scale 1 the rectangle is exactly the screen size; at scale 2 on an 800-wide
	        // screen, (2 - 1) * 400 widens it by 400 on each side.
	        rect.left = (int) (-left - (scaleRate - 1) * (sw >> 1));
	        rect.right = (int) (-left + sw + (scaleRate - 1) * (sw >> 1));
	        rect.top = (int) (bottom - (scaleRate - 1) * (sh >> 1));
	        rect.bottom = (int) (bottom + sh + (scaleRate - 1) * (sh >> 1));
	    }
	}
	
	/**
	 * 当层号匹配时渲染所有地图
	 */
	public final void renderLayer(final Canvas2 canvas2d, final int layerID)
	{
		if (layer != layerID) return;
        
		final TileMap[] layerList = maps;
		final int listSize = layerList.length;
		
		int k;

        for (k = 0; k < listSize; k++)
        {
        	// bounds must be at least as long as maps, because k indexes both arrays.
        	layerList[k].render(canvas2d, bounds[k]);
        }
	}
	
	
	/**
	 * 获取首个地图的X偏移（16.16定点数）
	 * @return int
	 */
	public final int getOriginX()
	{
		// This needs at least one map.
		return maps[0].getOriginX();
	}
	
	/**
	 * 获取首个地图的Y偏移（16.16定点数）
	 * @return int
	 */
	public final int getOriginY()
	{
		return maps[0].getOriginY();
	}
}
