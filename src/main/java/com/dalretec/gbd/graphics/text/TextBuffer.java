/*
 * Keeps all text for a batch in one shared string buffer. Fixed entries mark ranges of it with
 * position, scale, color, alignment, group and which of four writer slots draws them. drawBatch
 * walks the first limit entries, draws those in the requested group whose slot is in use, and adds
 * each draw to count. clearText empties the text and both counters, while resetSlots empties only
 * the text and has each used slot's writer post its command.
 */
package com.dalretec.gbd.graphics.text;

import com.dalretec.gbd.graphics.g2d.Canvas2;

final class TextBuffer
{
    /** 实际用来保存文本信息的字符串缓冲区，所有文本内容保存在此处 */
	private StringBuffer text = null;

    /** 待渲染实体，每个实体保存绘制的一个文本块的信息 */
	private TextEntry[] entries = null;

    /** 文本块数组的容量 */
	private int capacity;
    /** 实际渲染块的个数 */
	private int count;
    /** 已登记文本块的个数 */
	private int limit;
	
	private TextSlot[] slots = null;
	private boolean initialized = false;
	
	public TextBuffer()
	{
		// do nothing
	}
	
    /**
     * 初始化字符缓冲池
     */
	public void init()
	{
		if (this.initialized)
		{
			return;
		}
		
		initialized = true;
		text = new StringBuffer(2000);
		slots = new TextSlot[4];
		for (int i = 0; i < 4; i++)
		{
			slots[i] = new TextSlot(this);
		}
		
        capacity = 64;
		entries = new TextEntry[capacity];
        for (int i = 0; i < capacity; ++i)
        {
            entries[i] = new TextEntry(this);
        }
	}

    /**
     * 使用指定的画布绘制字符缓冲池中属于指定分组的内容
     * 
     * @param canvas2d
     *            画布
     */
    public void drawBatch(final Canvas2 canvas2d, final int group)
    {
    	// Once count reaches limit, every call returns early, because draws from all groups add to
    	// the same count. Only clearText zeroes the counters again.
    	if (!initialized || count >= limit)
    	{
    		return;
    	}
    	
        for (int i = 0; i < limit; ++i)
        {
        	int slot = entries[i].slot;
        	if (entries[i].group == group && slots[slot].used)
        	{
        		slots[slot].layout.setScaleX(entries[i].scaleX);
        		slots[slot].layout.setScaleY(entries[i].scaleY);
        		slots[slot].layout.setColor(entries[i].color);
        		slots[slot].layout.drawText(canvas2d, text, entries[i].begin, entries[i].end,
        				entries[i].x, entries[i].y, entries[i].align);
        		count++;
        	}
        }
    }
    
    /**
     * 清空文本缓冲区并重置计数
     */
	public void clearText()
	{
		if (!initialized)
		{
			return;
		}
		text.delete(0, text.length());
		count = limit = 0;
	}

    /**
     * 清空文本缓冲区，并为各已使用的插槽提交文本命令
     */
	public void resetSlots()
	{
		if (!initialized)
		{
			return;
		}
		if (text != null)
		{
			text.delete(0, text.length());
		}
		final TextSlot[] slotList = slots;
		final int listSize = slotList.length;
		for (int i = 0; i < listSize; i++)
        {
        	if (slotList[i].used)
        	{
        		slotList[i].layout.flush();
        	}
        }
	}
}
