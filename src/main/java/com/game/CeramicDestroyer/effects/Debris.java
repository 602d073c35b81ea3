/*
 * Keeps a pool of thirty falling fragments, each thrown upward with a random sideways speed and
 * pulled down by gravity. A fragment is removed when it leaves the 0 to 480 horizontal range or
 * falls below 800. update only moves fragments and draw only renders them, so both are needed each
 * frame. clear must run first, because the type array starts at 0 rather than -1.
 */
package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;

public final class Debris
{        
    private static final int maxDebrises = 30,
							 p_GRAVITY      = 1200;
    
    private static final int debrisFrames[] = {51, 52, 53, 54, 55, 56, 57, 58, 59,
											   -1};
    
    private int[] debrisTypes = new int[maxDebrises];
    
    private float[]	debrisX = new float[maxDebrises],
    				debrisY = new float[maxDebrises],
    				debrisSpeedX = new float[maxDebrises],
    				debrisSpeedY = new float[maxDebrises];
 
    
    public final void clear()
    {
    	for (int i=0; i<maxDebrises; i++)
    	    debrisTypes[i] = -1;
    }

    public final void update(float delta)
    {
    	for (int i=0; i<maxDebrises; i++)
    	{
			if (debrisTypes[i] != -1)
			{
			    // Position moves before the speed changes, so this frame's gravity affects only
			    // the next frame's step.
			    debrisX[i] += debrisSpeedX[i]*delta;
			    debrisY[i] += debrisSpeedY[i]*delta;
			    debrisSpeedY[i] += p_GRAVITY*delta;
			    // There is no upper bound, so fragments thrown above the screen stay alive until
			    // they fall back down.
			    if (debrisX[i] < 0 || debrisX[i] > 480 ||
			    	debrisY[i] > 800)
					debrisTypes[i] = -1;							
			}
    	}
    }    
    
    public final void spawn(int count, int x, int y)
    {
		for (int i=0; i<maxDebrises; i++)
		    if (debrisTypes[i] == -1)
		    {
				// count is tested only when a free slot is found, so any fragments that do not fit
				// in free slots are dropped.
				if (count == 0) break;
				// The stored value is the index into debrisFrames that draw uses.
				debrisTypes[i] = com.dalretec.gbd.math.RandomUtil.random(0, 8);
				debrisX[i] = x;
				debrisY[i] = y;
				debrisSpeedX[i] = com.dalretec.gbd.math.RandomUtil.random(20.f, 150.0f);
				if (com.dalretec.gbd.math.RandomUtil.random(1) == 0)
				    debrisSpeedX[i] = -debrisSpeedX[i];
				debrisSpeedY[i] = -com.dalretec.gbd.math.RandomUtil.random(300.0f, 600.0f);
				count--;
		    }     	
    }
    
    public final void draw()
    {
		for (int i=0; i<maxDebrises; i++)
		    if (debrisTypes[i] != -1)
		    	Engine.graphics.drawSprite(debrisFrames[debrisTypes[i]],
		    			   (int)debrisX[i], (int)debrisY[i], 4);
    }
}
