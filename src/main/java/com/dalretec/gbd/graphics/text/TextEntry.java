/*
 * Describes one range of the owning buffer's text. It defaults to color components of 1.0, slot
 * and group 0, position (0,0), unit scale, an empty range and left alignment.
 */
package com.dalretec.gbd.graphics.text;

import com.dalretec.gbd.graphics.Color;

final class TextEntry
{
	private TextBuffer owner;
	
	public Color color;
	public int slot, group;
	public int x, y;
	public float scaleX, scaleY;
	public int begin, end;
	public TextAlign align;
	
	public TextEntry(final TextBuffer owner)
	{
		this.owner = owner;
		color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
		slot = 0;
		group = 0;
		x = y = 0;
		scaleX = scaleY = 1.0f;
		begin = end = 0;
		align = TextAlign.LEFT;
	}
}
