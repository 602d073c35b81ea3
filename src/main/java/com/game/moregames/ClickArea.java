/*
 * Mutable rectangle in 320x480 coordinates; the fields are public so FetchAdsThread can overwrite
 * them in place. The constructor takes left, top, right, bottom.
 */
package com.game.moregames;

public final class ClickArea {

	public int top;
	public int left;
	public int right;
	public int bottom;

	public ClickArea(int left, int top, int right, int bottom) {
		this.top = top;
		this.left = left;
		this.right = right;
		this.bottom = bottom;
	}
}
