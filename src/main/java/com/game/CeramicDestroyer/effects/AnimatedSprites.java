/*
 * Plays up to sixteen short animations at once, each stepping through the shared frame list until
 * the -1 entry frees its slot, and keeps a separate ring of pending spawn requests. spawn fills
 * slots round-robin and overwrites the oldest slot even if it is still playing, while update draws
 * and advances every live slot. enqueue and dequeue move independent write and read indices around
 * the pending ring. clear must run before first use, because int arrays start at 0 rather than -1
 * and every slot would otherwise be treated as live.
 */
package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;

public final class AnimatedSprites
{
    private static final int p_MAX_SPRITES = 16;
    
    /**
     * Sprite ids shown in order, one per frame; the -1 entry ends the animation, so each run shows
     * fifteen frames.
     */
    private static final int sprites[] = {36, 37, 38, 39, 40, 41, 42, 43,
									      44, 45, 46, 47, 48, 49, 50,
									      -1};

    public  int activeCount = 0,
    			pendingRead = 0;
    
// Sprite data arrays (parallel)
    public int[]	kinds = new int[p_MAX_SPRITES],
    				frameIndex = new int[p_MAX_SPRITES],
    				elapsed  = new int[p_MAX_SPRITES],
    				pendingKinds = new int[p_MAX_SPRITES],
    				pendingX = new int[p_MAX_SPRITES],
    				pendingY = new int[p_MAX_SPRITES];
    
    public float[]	xs = new float[p_MAX_SPRITES],
    				ys = new float[p_MAX_SPRITES];
    
    private boolean[] finished = new boolean[p_MAX_SPRITES];
    
    private int		spawnWrite = 0,
			        pendingWrite = 0;
    
    public final void clear()
    {
		for (int i=0; i<p_MAX_SPRITES; i++)
		{	    
			kinds[i] = -1;
			finished[i] = false;
		}
		for (int i=0; i<p_MAX_SPRITES; i++)
			pendingKinds[i] = -1;

		spawnWrite = 0;
		pendingWrite = 0;
		activeCount = 0;
		pendingRead = 0;
    }
    
    public final void update(float delta)
    {
		for (int i=0; i<p_MAX_SPRITES; i++)
		{
		    if (kinds[i] == -1) continue;
		    Engine.graphics.drawSprite(sprites[frameIndex[i]], xs[i], ys[i], 3);
		    // elapsed is an int, so the float sum is truncated: with delta 0.016 each call adds
		    // 16, and the frame advances on the third call (48 > 40), dropping the 8 extra.
		    elapsed[i] += 1000.f*delta;
		    
		    if (elapsed[i] > 40)
		    {
				elapsed[i] = 0;
				++frameIndex[i];
				// Checked after the increment, so frameIndex stops on the -1 entry; spawn resets
				// it to 0 when the slot is reused.
				if (sprites[frameIndex[i]] == -1)
				{
				    kinds[i] = -1;
				    finished[i] = false;
				}
		    }
		}
    }
    
    public final void spawn(int what, float x, float y)
    {        	
		kinds[spawnWrite] = what;
		xs[spawnWrite] = x;
		ys[spawnWrite] = y;
		frameIndex[spawnWrite] = 0;
		elapsed[spawnWrite] = 0;
		++spawnWrite;

		if (spawnWrite == p_MAX_SPRITES) spawnWrite = 0;
    }

    public final void enqueue(int what, int x, int y)
    {        	
		pendingKinds[pendingWrite] = what;
		pendingX[pendingWrite] = x;
		pendingY[pendingWrite] = y;		
		++pendingWrite;

		if (pendingWrite == p_MAX_SPRITES) pendingWrite = 0;
    }

    /**
     * Does not check whether the ring holds anything; it clears the read slot, advances with
     * wraparound and resets activeCount.
     */
    public final void dequeue()
    {
		pendingKinds[pendingRead] = -1;     
		++pendingRead;
		if (pendingRead == p_MAX_SPRITES) pendingRead = 0;
		activeCount = 0;
    }
}
