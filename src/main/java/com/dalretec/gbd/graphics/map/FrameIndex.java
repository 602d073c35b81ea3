/*
 * Holds a list of image indices, of which only the first count entries are live.
 */
package com.dalretec.gbd.graphics.map;

/**
 * 帧缓存索引数组
 * 
 */
public final class FrameIndex
{
	public int[] indices = null;
	public int count = 0;
}
