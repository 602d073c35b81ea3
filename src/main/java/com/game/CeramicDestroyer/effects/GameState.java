/*
 * Holds the game's shared static settings, progress arrays, scroll geometry and background images.
 * loadAssets must run before the arrays or pixmaps are read, because they are null until then.
 * setScrollBase feeds Indicators.reset, which reads scrollBase and offsetY when it is called.
 */
package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Pixmap;

public final class GameState
{
	/**
	 * scrollBase stays 0 until setScrollBase is called.
	 */
	public static int 	alphaThreshold = 96,
						levelCount = 140,
						offsetY = -30,
						scrollBase;	 
    public static int[]	stars,
    					bestScores;
    
    public static int   wallX,
    			        wallY;

    public static int   stage,
						world,
						smallGearRotation,
						musicOn,
						levelEnds,
						rated;

    public static int   soundOn;    
    
    public static int   gearRotation,
    	                saveVersion;
    public static int   hasSwapped;
    public static int   oldProgress;
    
    public static boolean rateAsked;
    
    /**
     * Ten ascending values, one for each entry of unlockedLevels.
     */
    public static final int[] thresholds = {0, 30, 70, 120, 180, 230, 280, 330, 390, 440};
    public static int[]	tutorialSeen,
    					unlockedLevels;
    public static int   flowReported,
    					bannerMode;
    
// Backgrounds.
    public static Pixmap logoBackground;
    public static Pixmap[] backgrounds;

    public static void loadAssets()
    {
    	// stars and bestScores each hold 200 entries, which is more than levelCount.
    	stars = new int[200];
    	bestScores = new int[200];
    	tutorialSeen = new int[7];
    	unlockedLevels = new int[10];

    	// The array has eight slots, and the last two load the same files as slots 1 and 2 as
    	// separate Pixmap objects.
    	backgrounds = new Pixmap[8];
    	logoBackground = new Pixmap(Engine.files.getFile("image//act_logoground.jpg"));

    	backgrounds[0] = new Pixmap(Engine.files.getFile("image//act_gameground_1.jpg"));
    	backgrounds[1] = new Pixmap(Engine.files.getFile("image//act_gameground_2.jpg"));
    	backgrounds[2] = new Pixmap(Engine.files.getFile("image//act_gameground_3.jpg"));
    	backgrounds[3] = new Pixmap(Engine.files.getFile("image//act_gameground_4.jpg"));
    	backgrounds[4] = new Pixmap(Engine.files.getFile("image//act_gameground_5.jpg"));
    	backgrounds[5] = new Pixmap(Engine.files.getFile("image//act_gameground_6.jpg"));
// Repeated backgrounds.
    	backgrounds[6] = new Pixmap(Engine.files.getFile("image//act_gameground_2.jpg"));
    	backgrounds[7] = new Pixmap(Engine.files.getFile("image//act_gameground_3.jpg"));
    }
    
    public static void setScrollBase(int playSizeY)
    {
    	// For example, a playSizeY of 100 gives a scrollBase of 900.
    	scrollBase = 800+playSizeY;
    }
    
    public static void setWallPosition(int x, int y)
    {
    	wallX = x;
    	wallY = y;
    }    
}
