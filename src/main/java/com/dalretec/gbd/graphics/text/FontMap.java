/*
 * Finds glyphs in pages of 512 characters and returns null when a character's page is absent. For
 * example, 'A' (65) reads page 0, slot 65.
 */
package com.dalretec.gbd.graphics.text;

public final class FontMap
{
	float ascent, descent, leading, lineHeight;
	
	private Glyph[][] glyphs;
	
    public Glyph getGlyph(final char ch)
    {
    	final Glyph[] page = glyphs[ch / 512];
        if (page == null)
        {
        	return null;
        }
        
        return page[ch & 511];
    }
}
