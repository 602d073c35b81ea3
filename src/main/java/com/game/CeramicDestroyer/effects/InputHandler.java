/*
 * Declares the per-frame update, key down and key up, and touch callbacks an input handler
 * implements.
 */
package com.game.CeramicDestroyer.effects;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface InputHandler {
	void update(float deltaTime);
	boolean onKeyDown(int keyCode, KeyEvent event);
	boolean onKeyUp(int keyCode, KeyEvent event);
	boolean onTouch(MotionEvent event);
}
