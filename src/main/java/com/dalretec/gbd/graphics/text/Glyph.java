/*
 * Holds one glyph's size, texture coordinates, offsets and advance, plus its kerning against a
 * following character. Kerning is stored in 512-entry byte pages, and a missing page or table
 * gives 0.
 */
package com.dalretec.gbd.graphics.text;

final class Glyph
{
	int width, height;
	float u, v, u2, v2;
	int offsetX, offsetY, advance;
	
	private byte[][] kerning;
	
	final int getKerning(final char ch)
	{
		if (kerning != null)
		{
			final byte[] page = kerning[ch >>> 9];
			if (page != null)
			{
				return page[ch & 511];
			}
		}
		return 0;
	}
}
