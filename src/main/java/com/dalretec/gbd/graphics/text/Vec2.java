/*
 * A mutable pair of floats; TextWriter stores a measured line's width and ascent in one.
 */
package com.dalretec.gbd.graphics.text;

public final class Vec2
{
	public float x, y;
	
	public Vec2() {}
}
