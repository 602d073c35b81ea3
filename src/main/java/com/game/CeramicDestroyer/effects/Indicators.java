/*
 * Draws three indicators every frame. trigger switches one to sprite 232 for about 0.2 seconds,
 * since its timer grows by 5 per second until it reaches 1, and it shows sprite 70 otherwise.
 * Indicator 0 sits at the top left, and indicators 1 and 2 sit on the right and left edges at
 * scrollBase - 152 + offsetY. reset must follow GameState.setScrollBase, since it computes scale
 * once from those values.
 */
package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;

public final class Indicators
{
	private boolean[] active = new boolean[3];
	private float[] timers = new float[3];
	private float scale;

	public final void reset()
	{
		for (int i=0; i<3; i++)
		{
		    active[i] = false;
		    timers[i] = 0f;
		}
		// For example, with scrollBase 900 and offsetY -30 the result is (900 - 152 - 30) / 142 =
		// 718 / 142, about 5.06.
		scale = ((float)GameState.scrollBase-152f+(float)GameState.offsetY)/142f;
	}

	public final void updateAndDraw(float delta)
	{
		if (active[0])
		{
		    Engine.graphics.drawSprite(232, 0, 1, 2, 1.f, 3.5f, 1.f, 0f, false);
		    timers[0] += 5f*delta;
		    if (timers[0] >= 1f)
			active[0] = false;
		}
		else
		    Engine.graphics.drawSprite(70, 0, 1, 2, 1.f, 3.5f, 1.f, 0f, false);

		if (active[1])
		{
		    Engine.graphics.drawSprite(232, 477f, GameState.scrollBase-152f+GameState.offsetY, 2,
		    		   1.f, scale, 1.f, 270f);
		    timers[1] += 5f*delta;
		    if (timers[1] >= 1f)
			active[1] = false;
		}
		else
		    Engine.graphics.drawSprite(70, 477f, GameState.scrollBase-152f+GameState.offsetY, 2,
		    		   1.f, scale, 1.f, 270f);

		if (active[2])
		{
		    Engine.graphics.drawSprite(232, 0f, GameState.scrollBase-152f+GameState.offsetY, 2,
		    		   1.f, scale, 1.f, 270f);
		    timers[2] += 5f*delta;
		    if (timers[2] >= 1f)
			active[2] = false;
		}
		else
		    Engine.graphics.drawSprite(70, 0f, GameState.scrollBase-152f+GameState.offsetY, 2,
		    		   1.f, scale, 1.f, 270f);
	}

	/**
	 * i must be 0, 1 or 2, or an ArrayIndexOutOfBoundsException is thrown. Triggering an indicator
	 * that is already active restarts its 0.2 seconds.
	 */
	public final void trigger(int i)
	{
		active[i] = true;
		timers[i] = 0f;
	}
}
