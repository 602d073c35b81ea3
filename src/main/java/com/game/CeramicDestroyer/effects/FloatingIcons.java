package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;

public final class FloatingIcons
{
	/**
	 * x and y are interleaved pairs, read as positions[i<<1] and positions[(i<<1)+1].
	 */
	private static final int[]	positions = {90, -15,
											 190, -15,												 
											 270, -15,
											 380, -15};

    private static final int[] colors = {229,
    									 230,
    									 230,
    									 231};
    									 

    
    /**
     * The individual offsets of each icon.
     */
    private float[] offsets = new float[4];
    
    /**
     * Flags that say whether the corresponding offset is increasing or not.
     */
    private boolean[] rising = new boolean[4];   

    /**
     * Randomizes the initial offset for every icon.
     */
    public final void randomize()
    {
		for (int i=0; i<4; i++)
		{
		    offsets[i] = com.dalretec.gbd.math.RandomUtil.random(-30, 30);
		    rising[i] = (com.dalretec.gbd.math.RandomUtil.random(1) == 0);
		}    	
    }
    
    /**
     * Draws four fixed icons and swings a per-icon value back and forth at 30 units per second,
     * passing it to drawSprite as its eighth argument.
     */
    public final void updateAndDraw(float delta)
    {
		for (int i=0; i<4; i++)
		{
		    Engine.graphics.drawSprite(colors[i], positions[i<<1],
				       			positions[(i<<1)+1], 5, 1f, 1f, 1f,
				       			offsets[i], false);
		    if (rising[i])
		    {
		    	offsets[i] += 30f*delta;
				// The direction flips only after the bound is passed, so the value can overshoot.
				// For example, 29.9 plus 0.5 gives 30.4 before it turns back.
				if (offsets[i] > 30f)
				    rising[i] = false;								
		    }
		    else
		    {
		    	offsets[i] -= 30f*delta;
				if (offsets[i] < -30f)
				    rising[i] = true;				
		    }
		}
    }
}
