/*
 * Owns groups of text buffers and forwards drawing, clearing and slot flushing to each group. init
 * creates one buffer, so group 0 is the only drawable group, and draw ignores any group at or past
 * the count. Before init the count is zero, so flush and reset do nothing.
 */
package com.dalretec.gbd.graphics.text;

import com.dalretec.gbd.graphics.g2d.Canvas2;

public final class TextBatch
{
	private int size = 0, count = 0;
	private TextBuffer[] blocks = null;
	
	public void init()
	{
		size = 1;
		// A repeated init keeps the existing buffers and only resets the count to 1.
		if (blocks == null)
		{
			blocks = new TextBuffer[size];
			for (int i = 0; i <= 0; i++)
			{
				blocks[i] = new TextBuffer();
				blocks[i].init();
			}
		}
	}

    public void draw(final int group, final Canvas2 canvas, final int screenHeight)
    {
    	if (group < size)
    	{
            blocks[group].drawBatch(canvas, group);
    	}
    }
    
    public int getGroupCount()
    {
    	return size;
    }
    
    public void flush()
    {
        for (int i = 0; i < size; ++i)
        {
        	blocks[i].clearText();
        }
    }
    
    public void reset()
    {
        for (int i = 0; i < size; ++i)
        {
        	blocks[i].resetSlots();
        }
    }
}
