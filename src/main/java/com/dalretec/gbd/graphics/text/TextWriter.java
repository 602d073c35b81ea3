/*
 * Draws a range of a string buffer line by line, splitting at newlines. Each glyph is placed from
 * the font map with kerning and the set scales, and its texture region is drawn from the style's
 * metrics. setFont must come before drawText, because drawText reads both the font map and the
 * style. For non-left alignment each line is measured first, and its start moves left by the full
 * or half scaled width. flush posts a render command that carries lineCount.
 */
package com.dalretec.gbd.graphics.text;

import com.dalretec.gbd.graphics.Color;
import com.dalretec.gbd.graphics.g2d.Canvas2;
import com.dalretec.gbd.graphics.render.Command;
import com.dalretec.gbd.graphics.render.CommandQueue;
import com.dalretec.gbd.graphics.render.Font;
import com.dalretec.gbd.graphics.render.Metrics;

/**
  * 文本动画绘制实体
  *
  * 此功能将渲染一个简单文本， 不支持高级图文混排
  * 
*/
public final class TextWriter
{
    /** 字体样式，存储字体样式相关信息 */
	private Font style;
    /** 字体映射，包含了字体相关的信息，包括字符宽度，字母间的空格等 */
	private FontMap font;
    /** 记录对齐计算时当前行的宽度和高度 */
	private final Vec2 lineSize = new Vec2();
    /** 设置字体的颜色 */
	private Color color = Color.DEFAULT;
	/**
	 * Passed as the argument of the command that flush posts.
	 */
	private int lineCount = 0;
    /** 是否将字符位置对齐到整数像素 */
	private boolean snapToPixels = true;
    /** 横向缩放比例 */
	private float scaleX = 1.0f;
    /** 纵向缩放比例 */
	private float scaleY = 1.0f;
    /** 记录绘制文本的画布 */
	private Canvas2 target = null;
	
	private static char[] lowerKeys;
	private static char[] upperKeys;
	
	static
	{
		lowerKeys = new char[]{'x', 'e', 'a', 'o', 'n', 's', 'r', 'c', 'u', 'm', 'v', 'w', 'z'};
		upperKeys = new char[]{'M', 'N', 'B', 'D', 'C', 'E', 'F', 'K', 'A', 'G', 'H', 'I', 'J', 'L', 'O', 'P',
				'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
	}

    /**
      * 向渲染队列提交一条文本命令
      */
	public void flush()
	{
		CommandQueue.post(new Command(2, lineCount));
	}

    /**
      * 设定字体平面内的横向缩放
      * @param s 字体的缩放尺度
      */
    public void setScaleX(final float s)
    {
        scaleX = s;
    }

    /**
      * 设定字体平面内的彩色滤色
      * @param c 字体的颜色
      */
    public void setColor(final Color c)
    {
        color = c;
    }

    /**
      * Sets the font style and the font map that drawText draws with
      * @param s the font style, whose metrics hold the glyph image
      * @param map the font map
      */
    public void setFont(final Font s, final FontMap map)
    {
        style = s;
        font = map;
    }

    /**
      * 用来绘制文字
      * @param s 待绘制的字符序列
      * @param begin 字符序列的起始点
      * @param end 字符序列的结束点
      * @param ox ox 绘制起始点X坐标
      * @param oy oy 绘制起始点Y坐标
      * @param align 文本对齐格式
      */
    public void drawText(final Canvas2 canvas2d, final StringBuffer s, int begin, final int end, final int ox, int oy, final TextAlign align)
    {
    	// Kept in target, which every glyph draw below goes through.
    	target = canvas2d;
        // 设置画布颜色
    	canvas2d.setColor(color);
        // 渲染文字
        float x;
        float y;

        // Line spacing scales the font's leading by scaleY only. Each line adds it to oy and
        // truncates, so leading 18.5 at scale 1 advances 18.
        final float scale = this.scaleY;        
        final float lineSpacing = font.leading * scale;
        while (begin < end)
        {
            int lineEnd = begin;
            // 获得此次需要输出字符串的长度
            while (lineEnd < end && s.charAt(lineEnd) != '\n')
            {
            	lineEnd++;
            }

            float lineOffsetX = 0.0f;
            // 在非左对齐的情况下，对每行文字的偏移进行计算	            
            if (align != TextAlign.LEFT)
            {
                // Measures the line the same way the draw loops move x. The first glyph found adds
                // its advance, and each later glyph adds kerning from the previous glyph plus its
                // own advance. Characters with no glyph are skipped without breaking kerning
                // pairs, so advances 10 and 12 with kerning -2 give 20.
                int lineWidth = 0;
                Glyph last = null;
                int i = begin;
                while (i < lineEnd)
                {
                	char ch = s.charAt(i++);
                    last = font.getGlyph(ch);
                    if (last != null)
                    {
                        lineWidth = last.advance;
                        break;
                    }
                }
                while (i < lineEnd)
                {
                	char ch = s.charAt(i++);
                    final Glyph glyph = font.getGlyph(ch);
                    if (glyph != null)
                    {
                        lineWidth += last.getKerning(ch);
                        lineWidth += glyph.advance;
                        last = glyph;
                    }
                }
                // The summed advance is the line's width before horizontal scaling.
                lineSize.x = lineWidth;
                lineSize.y = font.ascent;
                
                float rectWidth = lineSize.x * scaleX;
                // 补偿居中或右对齐情况的偏移计算
                lineOffsetX = (align == TextAlign.CENTER)? -rectWidth / 2 : -rectWidth;
            }

            // 进行初步的字符偏移量计算
            x = ox + lineOffsetX;
            y = oy + font.descent;

            Glyph last = null;
            final Metrics handle = style.metrics;
            // Either scale differing from 1 selects the scaled path. It multiplies offsets, sizes,
            // advances and kerning by scaleX or scaleY and snaps only x between glyphs, never y;
            // the unscaled path snaps both x and y once at the start.
            final boolean scaled = scaleX != 1.0f || scaleY != 1.0f;
            if (scaled)
            {
                // 此情况下，需要进行字体项的缩放，首先进行的是第一个未渲染的字符
                while (begin < lineEnd)
                {
                	char ch = s.charAt(begin++);
	            	last = font.getGlyph(ch);
	                if (last != null)
	                {
	                	target.drawRegion(handle, x + last.offsetX * scaleX, y + last.offsetY * scaleY,
	                            last.width * scaleX, last.height * scaleY, last.u, last.v,
	                            last.u2, last.v2);
	                    x += last.advance * scaleX;
	                    break;
	                }
                }

                while (begin < lineEnd)
                {
                	char ch = s.charAt(begin++);
                    final Glyph glyph = font.getGlyph(ch);
                    if (glyph != null)
                    {
                        // Kerning comes from the previously drawn glyph against the current
                        // character; x is then truncated when snapping, so 31.7 becomes 31.
                        x += last.getKerning(ch) * scaleX;
                        if (snapToPixels)
                        {
                        	x = (int) x;
                        }
                        target.drawRegion(handle, x + glyph.offsetX * scaleX, y + glyph.offsetY * scaleY,
                                glyph.width * scaleX, glyph.height * scaleY, glyph.u, glyph.v,
                                glyph.u2, glyph.v2);
                        x += (glyph.advance * scaleX);
                        last = glyph;
                    }
                }
            }
            else
            {
            	// 直接输出，不需要进行缩放操作
                if (snapToPixels)
                {
                	x = (int) x;
                	y = (int) y;
                }
                while (begin < lineEnd)
                {
	            	char ch = s.charAt(begin++);
	            	last = font.getGlyph(ch);
	                if (last != null)
	                {
	                	target.drawRegion(handle, x + last.offsetX, y + last.offsetY,
	                            last.width, last.height, last.u, last.v,
	                            last.u2, last.v2);
	                    x += last.advance;
	                    break;
	                }
                }

                while (begin < lineEnd)
                {
                	char ch = s.charAt(begin++);
                    final Glyph glyph = font.getGlyph(ch);
                    
                    if (glyph != null)
                    {
                        x += last.getKerning(ch);
                        if (snapToPixels)
                        {
                        	x = (int) x;
                        }
                        target.drawRegion(handle, x + glyph.offsetX, y + glyph.offsetY,
                                glyph.width, glyph.height, glyph.u, glyph.v,
                                glyph.u2, glyph.v2);
                        x += glyph.advance;
                        last = glyph;
                    }
                }
            }
            
            // Skipping one past lineEnd consumes the newline. At the end of the range it
            // overshoots end by one, which still ends the loop.
            begin = lineEnd + 1;
            oy = (int) (oy + lineSpacing);
        }
    }

    /**
      * 设定字体平面内的纵向缩放
      * @param s 字体的缩放尺度
      */
    public void setScaleY(final float s)
    {
        scaleY = s;
    }
}
