/*
 * Pairs a writer with a used flag; a new slot starts unused and has its own writer.
 */
package com.dalretec.gbd.graphics.text;

final class TextSlot
{
	private TextBuffer owner;
	
	public boolean used;
	public TextWriter layout;
	
	public TextSlot(final TextBuffer owner)
	{
		this.owner = owner;
		used = false;
		layout = new TextWriter();
	}
}
