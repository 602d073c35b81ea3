/*
 * Wraps buffered data streams around the app's private files: openInput then readBytes then
 * closeInput, and openOutput then writeBytes then closeOutput. The input stream is static, so all
 * instances share it, while each instance owns its own output. I/O errors are printed and
 * swallowed, and only a missing file is reported, through a false return.
 */
package com.game.CeramicDestroyer.effects;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveFile 
{
	private static DataInputStream input = null;
	private DataOutputStream output = null;
	private int remaining;
	private File file;
	private int written;
	
	public static void readBytes(byte[] b) {		
		try {
			// Reads up to b.length bytes into b from the shared static stream.
			input.read(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public final void closeInput() {
		remaining = 0;
		try 
		{
			input.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}		
	}
	
	public final boolean openInput(Context c, String file) {
		try
		{
			input = new DataInputStream(new BufferedInputStream(c.openFileInput(file)));
			remaining = input.available();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return true;
	}
	/**
	 * Closing flushes the buffered bytes; until then written data may not have reached the file.
	 */
	public final void closeOutput() {
		written = 0;
		try {
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public final void writeBytes(byte[] b) {

		try 
		{
			output.write(b);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public final boolean openOutput(Context context, String file) {
		try
		{
			// MODE_PRIVATE replaces any existing contents of the file.
			FileOutputStream output_ = context.openFileOutput(file, Context.MODE_PRIVATE);
			BufferedOutputStream buffer = new BufferedOutputStream(output_);
			output = new DataOutputStream(buffer);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return false;
		} 		
		return true;
	}
}
