/*
 * Runs one slingshot stage. loadLevel builds a breakable wall pixmap from the level picture and
 * resets every helper. update then advances the shot through a numbered phase machine each frame,
 * while onTouch and onKeyUp move that machine from player input under this object's lock. Phase 0
 * loads the next item onto the band, 1 rests, 2 aims, 3 flies, 4 delays before impact, 5 queues an
 * explosion, 6 waits for launched balls, 8 waits for explosions, 9 picks the next item and 7 means
 * none is left. Explosions carve pixels out of wallImage, and the share of broken pixels decides
 * the result. loadLevel must run before update, since it creates the pixmaps that update reads and
 * that the end of the stage frees.
 */
package com.game.CeramicDestroyer.effects;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.ScreenManager;
import com.game.CeramicDestroyer.levels.ImageLevelTables;
import com.game.CeramicDestroyer.screens.MainMenu;
import com.game.CeramicDestroyer.screens.RateDialog;
import com.game.CeramicDestroyer.screens.ResultScreen;
import com.game.CeramicDestroyer.screens.ResultScreen2;
import com.game.CeramicDestroyer.screens.StageIntroScreen;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Blending;
import com.dalretec.gbd.graphics.Format;
import com.dalretec.gbd.graphics.Pixmap;
import com.dalretec.gbd.graphics.g2d.Camera;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;
import com.dalretec.gbd.math.RandomUtil;

/**
 * World coordinates are 480 wide with y growing downward; scrollY is subtracted when layers and
 * the camera are placed, so touch y values get scrollY added before they are compared with world
 * positions.
 */
public final class GameScene implements InputHandler {
	/**
	 * Indexed by item for items 0 and 1 when drawn; item 0 switches to burnFrames once burning is
	 * set.
	 */
	private static final int[] itemSprites = { 17, 18, 22, 23 };
	/**
	 * Indexed by shotsLeft, 0 to 3, so the item-2 sprite changes as taps in flight use up its
	 * extra shots.
	 */
	private static final int[] multiShotSprites = { 19, 20, 21, 22 };
	/**
	 * Item-3 frames, advanced each time spinTimer reaches 800; the trailing -1 wraps the animation
	 * back to index 0.
	 */
	private static final int[] spinFrames = { 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
			-1 };
	/**
	 * Frames play forward then back; reaching the -1 marker resets burnFrame to 0.
	 */
	private static final int[] burnFrames = { 243, 244, 245, 246, 245, 244, -1 };
	/**
	 * Sprite ids for the digits 0 to 9, indexed by the stage-number digits.
	 */
	private static final int[] digitSprites = { 138, 139, 140, 141, 142, 143, 144, 145, 146,
			147 };
	/**
	 * Per-frame layer offsets for the screen shake, filled in the static block and read by
	 * shakeFrame.
	 */
	private static final int[] shakeOffsetsX;
	private static final int[] shakeOffsetsY;
	/**
	 * Reaching the -1 sets sparkleFrame back to -1, which hides the sparkle until the next pick.
	 */
	private static final int[] sparkleFrames;

	private float touchDownX;
	private float touchDownY;
	private float lastTouchY;
	private int slingX;
	private int slingY;
	private int stripY;
	private int leftPostX;
	private int leftPostY;
	private int rightPostX;
	private int rightPostY;
	/**
	 * 0 means the band is at rest; 1 to 6 step through a damped bounce of bandY after a shot is
	 * fired.
	 */
	private int recoilState;
	private float bandY;
	private float pullX;
	private float pullY;
	/**
	 * Set when the player taps the queue to swap; phase 0 then exchanges the held item with the
	 * queue head instead of taking a new one.
	 */
	private boolean releasePending;
	private boolean shaking;
	/**
	 * Set on item 0's first wall contact so the contact scan stops running while it slows down.
	 */
	private boolean hitWall;
	private Pixmap levelImage;
	private int shakeFrame;
	private int sparkleX;
	private int sparkleY;
	private int sparkleFrame;
	private float sparkleTimer;
	private float sparkleCooldown;
	private int candidateCount;
	private boolean debrisIdle;
	private float endTimer;
	/**
	 * 0 while playing, 1 after a full clear or a finish at 90% or more, 2 after a finish below
	 * 90%; states 1 and 2 leave the scene after 2.5 seconds.
	 */
	private int resultState;
	/**
	 * Clamped between 0 and the stage's itemPoints entry; loadLevel starts it at 0 and the intro
	 * scrolls it down to that limit.
	 */
	private float scrollY;
	private boolean introScrolling;
	private float introTimer;
	private float backgroundScale;
	private int backgroundOffsetY;
	/**
	 * False while a finger is down; the idle scroll back to the stage limit only runs while it is
	 * true.
	 */
	private boolean touchReleased;
	private long touchDownTime;
	/**
	 * Seconds since launch; item 3's swipe push shrinks as it grows, and its drag is set so the
	 * item stops when it reaches 4.5455.
	 */
	private float flightTime;
	private int earthquakeState;
	private float earthquakeLevel;
	private float earthquakeTimer;
	/**
	 * Cleared at the start of each update while the menu is closed, so drawTrajectory recomputes
	 * shotAngle and shotPower at most once per frame.
	 */
	private boolean trajectoryDrawn;
	private int burnFrame;
	private boolean burning;
	private float burnTimer;
	private Pixmap wallImage;
	private boolean redrawNeeded;
	private int stageHundreds;
	private int stageTens;
	private int stageOnes;
	private int item;
	private float shotX;
	private float shotY;
	private float velocityX;
	private float velocityY;
	private float dragX;
	private float dragY;
	private float shotAngle;
	private float shotPower;
	private int impactTimer;
	/**
	 * setPhase is the only writer of this field, and it runs the entry work of each phase.
	 */
	private int phase;
	private float rotation;
	private int spinFrame;
	private int spinTimer;
	/**
	 * Extra taps left for item 2, reset to 3 whenever an item is taken fresh from the queue.
	 */
	private int shotsLeft;
	private AnimatedSprites explosions;
	private Indicators wallEffects;
	private CeramicField ceramicField;
	private Debris debris;
	private SparkEmitter hitEffects;
	private ItemQueue itemQueue;
	private LevelProgress wallProgress;
	private MainMenu menu;
	private BonusBanner bonusBanner;
	private SequenceController sequence;
	private FloatingIcons floatingIcons;
	private Pixmap[] cristalImages;
	private Pixmap currentCristalImage;
	private Pixmap splashImage;
	private Pixmap bombMask;
	private Pixmap emptyLevelImage;
	/**
	 * Scratch lists of screen positions for the sparkle pick, filled and emptied within one
	 * search; each holds 100 entries.
	 */
	private int[] candidateXs;
	private int[] candidateYs;

	static {
		// Index 2 keeps Java's default 0, giving X offsets 3, 1, 0, 4.
		int[] offsets = new int[4];
		offsets[0] = 3;
		offsets[1] = 1;
		offsets[3] = 4;
		shakeOffsetsX = offsets;
		shakeOffsetsY = (new int[] { -2, 3, 2, 1 });
		sparkleFrames = (new int[] { 261, 262, 263, 264, 265, 266, 267, 268, 269, 270, 271, 272, -1 });
	}

	public final void loadLevel() {
		GameState.setScrollBase(ImageLevelTables.itemPoints[GameState.stage]);
		scrollY = 0.0F;
		introScrolling = true;
		touchReleased = true;
		introTimer = 0.0F;
		// The background is scaled against an 800-pixel reference and centred: with scrollBase
		// 1000 the scale is 1.25 and the layer y is (1000 - 800) >> 1 = 100, since minus binds
		// tighter than the shift.
		backgroundScale = GameState.scrollBase / 800.0F;
		backgroundOffsetY = GameState.scrollBase - 800 >> 1;
		Engine.graphics.setImage(0, GameState.backgrounds[GameState.world]);
		Engine.graphics.setScale(backgroundScale);
		Engine.graphics.setLayerY(0, backgroundOffsetY);
		Engine.graphics.setImage(1, emptyLevelImage);
		levelImage = new Pixmap(
				Engine.files
						.getFile(ImageLevelTables.imagePaths[GameState.stage]));
		// wallImage is a new pixmap the size of the level picture; the loop below writes the kept
		// pixels into it.
		wallImage = new Pixmap(levelImage.getWidth(),
				levelImage.getHeight(), Format.RGBA8888);
		// Centres the wall in the 480-wide field, e.g. a 300-wide wall gets x = (480 - 300) >> 1 =
		// 90; y comes from the stage's itemOffsets entry.
		GameState.setWallPosition(480 - wallImage.getWidth() >> 1,
				ImageLevelTables.itemOffsets[GameState.stage]);
		Engine.graphics.setLayerX(1, GameState.wallX);
		Engine.graphics.setLayerY(1, GameState.wallY);
		redrawNeeded = true;

		slingX = 240;
		// Sling, strip and posts are measured up from scrollBase plus offsetY, so they follow the
		// bottom of the stage; the posts sit 102 pixels either side of x 240, at scrollBase - 148.
		slingY = GameState.scrollBase - 130 + GameState.offsetY;
		itemQueue.loadLevel(GameState.stage);
		stripY = GameState.scrollBase - 152 + GameState.offsetY;
		leftPostX = 138;
		leftPostY = ((GameState.scrollBase - 800) + 652) + GameState.offsetY;
		rightPostX = 342;
		rightPostY = ((GameState.scrollBase - 800) + 652) + GameState.offsetY;
		recoilState = 0;
		// The band rest point is 40 below slingY; phase 1 returns the shot there, and the pull
		// starts from it.
		bandY = slingY + 40;
		pullX = slingX;
		pullY = bandY;
		// resetState enters phase 0, so the first update starts pulling an item onto the band.
		resetState();
		explosions.clear();
		ceramicField.reset(wallImage);
		debris.clear();
		hitEffects.reset();
		int width = wallImage.getWidth();
		int height = wallImage.getHeight();
		// copy every visible pixel of the level picture onto the breakable wall
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int pixel = levelImage.getPixel(x, y);
				// Skips pixels whose three highest bytes are all below 30, so near-black areas of
				// the picture stay out of the wall.
				if (((pixel >> 24 & 0xff) < 30) && ((pixel >> 16 & 0xff) < 30)
						&& ((pixel >> 8 & 0xff) < 30))
					continue;
				// Each byte is scaled by 0.00392, so 255 becomes about 1.0 for setColor; blending
				// None writes the colour over the pixel instead of mixing it.
				float red = (float) (pixel >> 24 & 0xff) * 0.00392F;
				float green = (float) (pixel >> 16 & 0xff) * 0.00392F;
				float blue = (float) (pixel >> 8 & 0xff) * 0.00392F;
				Pixmap.setBlending(Blending.None);
				wallImage.setColor(red, green, blue, 0.9996F);
				wallImage.drawPixel(x, y);
			}

		}

		// The total is counted after the copy, so percentages refer to the pixels actually kept.
		wallProgress.reset();
		wallProgress.countTotal(wallImage);
		wallProgress.updatePercent();
		setShaking(false);
		setReleasePending(false);
		menu.show(false, (int) scrollY);
		// Splits the one-based stage number into digits: index 122 gives 123, hundreds 1, tens 12
		// - 10 = 2, ones 123 - 20 - 100 = 3.
		stageHundreds = (GameState.stage + 1) / 100;
		stageTens = (GameState.stage + 1) / 10 - stageHundreds * 10;
		stageOnes = GameState.stage + 1 - stageTens * 10 - stageHundreds * 100;
		endTimer = 0.0F;
		resultState = 0;
		bonusBanner.reset();
		sequence.reset();
		sequence.spawnPieces();
		floatingIcons.randomize();
		wallEffects.reset();
		earthquakeState = 0;
		earthquakeLevel = 0.0F;
		earthquakeTimer = 0.0F;
		sparkleFrame = -1;
		sparkleTimer = 0.0F;
		// The cooldown fires at 2.5, so the first sparkle search can come 0.5 seconds in.
		sparkleCooldown = 2.0F;
		candidateCount = 0;
		menu.setSprites(levelImage, wallImage);
	}

	/**
	 * Clamps the aim point to a 210-pixel radius around (240, slingY - 60), keeping its direction:
	 * a point 300 straight below the centre becomes the point 210 below it.
	 */
	private void setAimTarget(float x, float y) {
		float limitY = slingY - 60;
		if ((float) Math.sqrt((240.0F - x) * (240.0F - x)
				+ (limitY - y) * (limitY - y)) > 210.0F) {
			double angle = Math.atan2(240.0F - x, limitY - y);
			shotX = 240.0F - (float) (Math.sin(angle) * 210.0);
			shotY = limitY - (float) (Math.cos(angle) * 210.0);
		} else {
			shotX = x;
			shotY = y;
		}
	}

	/**
	 * Phase 5 rewrites itself to 8 and phase 9 recurses into resetState or phase 7, so callers
	 * must read phase afterwards rather than assume newPhase.
	 */
	private void setPhase(int newPhase) {
		phase = newPhase;
		switch (phase) {
		case 1:
			// Return speeds are three times the gap on each axis, so the shot reaches rest in
			// about a third of a second: 60 pixels off gives 180 pixels per second.
			velocityX = Math.abs(slingX - shotX) * 3.0F;
			velocityY = Math.abs(slingY + 40 - shotY) * 3.0F;
			break;

		case 3:
			// shotAngle comes from drawTrajectory and points from the aim point toward (240,
			// slingY - 60), so the shot flies opposite the pull: pulling down and right gives
			// negative sine and cosine, sending it up and left.
			double angle = shotAngle;
			switch (item) {
			case 0:
				Engine.audio.playSound(2, 11);
				// Items 0 and 1 lose a constant 110 pixels per second each second along the shot
				// direction, so they travel for power × 380 / 110 seconds, about 6.9 at power 2.0,
				// unless they hit the wall first.
				velocityX = (float) (shotPower * 380.0F * Math.sin(angle));
				velocityY = (float) (shotPower * 380.0F * Math.cos(angle));
				dragX = (float) (Math.sin(angle) * 110.0);
				dragY = (float) (Math.cos(angle) * 110.0);
				break;

			case 1:
				Engine.audio.playSound(2, 11);
				velocityX = (float) (shotPower * 380.0F * Math.sin(angle));
				velocityY = (float) (shotPower * 380.0F * Math.cos(angle));
				dragX = (float) (Math.sin(angle) * 110.0);
				dragY = (float) (Math.cos(angle) * 110.0);
				break;

			case 2:
				Engine.audio.playSound(2, 9);
				velocityX = (float) (shotPower * 250.0F * Math.sin(angle));
				velocityY = (float) (Math.cos(angle) * (shotPower * 250.0F));
				// Drag proportional to speed makes flight time independent of power: velocity
				// reaches zero after 1 / 0.221, about 4.52 seconds.
				dragX = velocityX * 0.221F;
				dragY = velocityY * 0.221F;
				break;

			case 3:
				velocityX = (float) (shotPower * 250.0F * Math.sin(angle));
				velocityY = (float) (Math.cos(angle) * (shotPower * 250.0F));
				// 1 / 0.22 gives 4.5455 seconds, the same stop time the item-3 swipe in onTouch
				// keeps when it resets drag.
				dragX = velocityX * 0.22F;
				dragY = velocityY * 0.22F;
				break;

			default:
				break;
			}
			// Starts the band bounce from its rest point.
			recoilState = 1;
			bandY = slingY + 40;
			break;

		case 4:
			impactTimer = 0;
			break;

		case 5:
			// The position is truncated to whole pixels for both the explosion sprite and the
			// queued carve.
			explosions.spawn(item, (float) (int) shotX, (float) (int) shotY);
			explosions.enqueue(item, (int) shotX, (int) shotY);
			phase = 8;
			break;

		case 6:
			Engine.audio.playSound(2, 10);
			break;

		case 7:
			item = -1;
			break;

		case 9:
			// Continues with another item while the queue head holds one; otherwise phase 7 clears
			// item and the result check in update ends the stage.
			if (!itemQueue.isHeadEmpty())
				resetState();
			else
				setPhase(7);
			break;

		default:
			break;
		}
	}

	private void setShaking(boolean flag) {
		shaking = flag;
		shakeFrame = 0;
	}

	/**
	 * Returns to phase 0 with nothing held, so updateAndDraw pulls the next item from the queue.
	 */
	private void resetState() {
		item = -1;
		flightTime = 0.0F;
		burnFrame = 0;
		burning = false;
		burnTimer = 0.0F;
		setPhase(0);
		GameHost.moreGames.startSlideOut();
	}

	/**
	 * Computes shotAngle from the vertical and shotPower as distance over 104 (the 210-pixel clamp
	 * gives about 2.02), then draws the aim sprite scaled by 1.4 × power and rotated to 180 minus
	 * the angle in degrees; it runs only in phase 2 and once per frame.
	 */
	private final void drawTrajectory() {
		if (phase != 2 || trajectoryDrawn)
			return;
		float limitY = slingY - 60;
		shotAngle = (float) Math.atan2(240.0F - shotX, limitY - shotY);
		shotPower = (float) Math.sqrt((240.0F - shotX) * (240.0F - shotX)
				+ (limitY - shotY) * (limitY - shotY)) / 104.0F;
		Engine.graphics.drawSprite(35, shotX, shotY, 2, 1.0F, 1.0F, 1.4F * shotPower,
				180.0F - (float) (shotAngle * 180.0F / 3.141592653589793));
		trajectoryDrawn = true;
	}

	/**
	 * Frees the two per-level pixmaps when update leaves the stage; loadLevel creates new ones.
	 */
	private void disposeImages() {
		levelImage.dispose();
		wallImage.dispose();
	}

	/**
	 * Helpers that share objects are built in dependency order: ceramicField gets explosions and
	 * wallEffects, sequence gets itemQueue. The crystal, splash, mask and empty-level images load
	 * once here and serve every level.
	 */
	public GameScene() {
		explosions = new AnimatedSprites();
		wallEffects = new Indicators();
		ceramicField = new CeramicField(explosions, wallEffects);
		debris = new Debris();
		hitEffects = new SparkEmitter();
		itemQueue = new ItemQueue();
		wallProgress = new LevelProgress();
		menu = new MainMenu();
		bonusBanner = new BonusBanner();
		sequence = new SequenceController(itemQueue);
		floatingIcons = new FloatingIcons();
		cristalImages = new Pixmap[2];
		cristalImages[0] = new Pixmap(
				Engine.files.getFile("image//cristal_1.png"));
		cristalImages[1] = new Pixmap(
				Engine.files.getFile("image//cristal_3.png"));
		currentCristalImage = cristalImages[0];
		splashImage = new Pixmap(
				Engine.files.getFile("image//s_cristal_1.png"));
		bombMask = new Pixmap(
				Engine.files.getFile("image//bomb1.png"));
		emptyLevelImage = new Pixmap(
				Engine.files.getFile("image//emptylevel.png"));
		candidateXs = new int[100];
		candidateYs = new int[100];
	}

	/**
	 * Moves the band and held item for the current phase, then draws the band, item, HUD and each
	 * helper's frame; update passes dt 0 while the menu is open so drawing continues without
	 * movement.
	 */
	private final void updateAndDraw(float dt) {
		switch (phase) {
		case 0:
			// The pull eases toward the queue slot at three times the gap per second. Once past it,
			// the item is taken and phase 1 starts.
			pullX += (ItemQueue.getBaseX() - slingX) * dt * 3.0F;
			pullY += (ItemQueue.getBaseY() - bandY) * dt * 3.0F;
			shotX = pullX;
			shotY = pullY;
			if (pullX > ItemQueue.getBaseX()) {
				// A pending swap puts the held item into the head slot and holds the old head;
				// unlike a fresh take, no slots shift and sequence.advance is not called.
				if (releasePending) {
					int next = itemQueue.getHead();
					itemQueue.setHead(item);
					item = next;
					Engine.audio.playSound(2, 13);
					setReleasePending(false);
				} else {
					// A fresh take resets rotation, hitWall, the spin animation and shotsLeft for
					// the new item, then shifts the queue and advances the sequence.
					shotX = ItemQueue.getBaseX();
					shotY = ItemQueue.getBaseY();
					item = itemQueue.getHead();
					rotation = 0.0F;
					hitWall = false;
					spinFrame = 0;
					spinTimer = 0;
					shotsLeft = 3;
					itemQueue.shiftSlots();
					itemQueue.startAnimation(true);
					sequence.advance();
				}
				setPhase(1);
			}
			break;

		case 1:
		case 2:
			// While returning or aiming the band follows the shot; in later phases it is drawn at
			// its rest point and moved only by the recoil bounce.
			pullX = shotX;
			pullY = shotY;
			break;

		default:
			pullX = slingX;
			pullY = bandY;
			break;
		}
		// Each band half is rotated toward the pull point in degrees and stretched by (length -
		// 20) / 168, so a 188-pixel span draws at scale 1.0.
		float leftAngle = (float) (180.0 / (3.141592653589793 / Math
				.atan2(pullX - leftPostX, pullY - leftPostY)));
		float leftStretch = ((float) Math
				.sqrt((leftPostX - pullX) * (leftPostX - pullX) + (leftPostY - pullY)
						* (leftPostY - pullY))
				- 20.0F) / 168.0F;
		Engine.graphics.drawSprite(34, leftPostX, leftPostY, 2, 1.0F, 1.0F, leftStretch,
				180.0F - leftAngle, false);
		float rightAngle = (float) (180.0 / (3.141592653589793 / Math
				.atan2(pullX - rightPostX, pullY - rightPostY)));
		float rightStretch = ((float) Math
				.sqrt((rightPostX - pullX) * (rightPostX - pullX) + (rightPostY - pullY)
						* (rightPostY - pullY))
				- 20.0F) / 168.0F;
		Engine.graphics.drawSprite(34, rightPostX, rightPostY, 2, 1.0F, 1.0F, rightStretch,
				180.0F - rightAngle, true);
		// The item sprite is hidden in phases 6 and 8, the phases that follow a launch or an
		// explosion.
		if (phase != 6 && phase != 8)
			switch (item) {
			case 0:
				if (burning) {
					// Burn frames advance at most once per frame, whenever more than 0.02 seconds
					// have built up.
					if ((burnTimer += dt) > 0.02F) {
						burnTimer = 0.0F;
						burnFrame++;
						if (burnFrames[burnFrame] == -1)
							burnFrame = 0;
					}
					Engine.graphics.drawSprite(burnFrames[burnFrame], shotX, shotY, 4,
							1.0F, 1.12F, 1.12F, rotation);
				} else {
					Engine.graphics.drawSprite(itemSprites[item], shotX, shotY, 4,
							1.0F, 1.12F, 1.12F, rotation);
				}
				break;

			case 1:
				Engine.graphics.drawSprite(itemSprites[item], shotX, shotY, 4,
						1.0F, 1.12F, 1.12F, 0.0F);
				break;

			case 2:
				Engine.graphics.drawSprite(multiShotSprites[shotsLeft], shotX, shotY, 4,
						1.0F, 1.12F, 1.12F, rotation);
				break;

			case 3:
				Engine.graphics.drawSprite(spinFrames[spinFrame], shotX, shotY, 4,
						1.0F, 1.12F, 1.12F, 0.0F);
				// spinTimer is an int, so each frame adds the truncated sum; at 60 frames per
				// second about 166 is added and the frame changes roughly every fifth frame.
				spinTimer = (int) (spinTimer + 10000.0F * dt);
				if (spinTimer >= 800) {
					spinTimer = 0;
					spinFrame++;
					if (spinFrames[spinFrame] == -1)
						spinFrame = 0;
				}
				break;

			default:
				break;
			}
		// Draws the aim sprite here if touch handling has not already done so this frame.
		drawTrajectory();
		Engine.graphics.drawSprite(70, 0, stripY, 1,
				1.0F, 3.5F, 1.0F, 0.0F, false);
		Engine.graphics.drawSprite(71, 240, GameState.scrollBase + GameState.offsetY, 1);
		Engine.graphics.drawSprite(228, 480, GameState.scrollBase, 3);
		wallEffects.updateAndDraw(dt);
		// The queue display gives way to the sequence display once the sequence reports cleared.
		if (sequence.isCleared())
		{
			sequence.render();
		}
		else
		{
			itemQueue.draw();
		}
		ceramicField.updateChains(dt);
		ceramicField.updateBalls(dt);
		explosions.update(dt);
		debris.draw();
		hitEffects.drawAndDecay(dt);
		wallProgress.update(dt);
		bonusBanner.update(dt);
		// Sprite 136 at (454, 22) is the one onTouch hit-tests to open the menu; adding scrollY
		// keeps it fixed on screen, and it is hidden while a win is shown.
		if (resultState != 1) {
			Engine.graphics.drawSprite(136, 454.0F, 22.0F + scrollY, 4);
		}
		float labelY = 15.0F + scrollY;
		Engine.graphics.drawSprite(137, 42.0F, 2.0F + labelY, 1);
		// Leading zeros are dropped: digits are packed from x 94 in 12-pixel steps, so stage 7
		// shows one digit and stage 123 three.
		if (stageHundreds > 0) {
			Engine.graphics.drawSprite(digitSprites[stageHundreds], 94.0F, labelY, 1);
			Engine.graphics.drawSprite(digitSprites[stageTens], 106.0F, labelY, 1);
			Engine.graphics.drawSprite(digitSprites[stageOnes], 118.0F, labelY, 1);
		} else if (stageTens > 0) {
			Engine.graphics.drawSprite(digitSprites[stageTens], 94.0F, labelY, 1);
			Engine.graphics.drawSprite(digitSprites[stageOnes], 106.0F, labelY, 1);
		} else {
			Engine.graphics.drawSprite(digitSprites[stageOnes], 94.0F, labelY, 1);
		}
		sequence.update(dt);
		floatingIcons.updateAndDraw(dt);
		// Shown in phase 1 with a filled queue head, on stages after 0 until hasSwapped is set,
		// and on stage 23 regardless.
		if ((GameState.hasSwapped == 0 && GameState.stage != 0 || GameState.stage == 23)
				&& phase == 1 && !itemQueue.isHeadEmpty())
		{
			// bouncing hint pointing at the item queue
			switch (earthquakeState) {
			// Cycle: wait 0.4 seconds, rise at 50 pixels per second to 8, fall at 20 per second
			// back to 0.
			case 0:
				earthquakeTimer += dt;
				if (earthquakeTimer > 0.4F) {
					earthquakeTimer = 0.0F;
					earthquakeState = 1;
				}
				break;

			case 1:
				earthquakeLevel += 50.0F * dt;
				if (earthquakeLevel >= 8.0F)
					earthquakeState = 2;
				break;

			case 2:
				earthquakeLevel -= 20.0F * dt;
				if (earthquakeLevel <= 0.0F) {
					earthquakeLevel = 0.0F;
					earthquakeState = 0;
				}
				break;

			default:
				break;
			}
			Engine.graphics.drawSprite(242, 450, GameState.scrollBase - 210 + (int) earthquakeLevel, 2);
		}
		// -1 means no sparkle is playing; frames advance every 0.1 seconds.
		if (sparkleFrame != -1) {
			Engine.graphics.drawSprite(sparkleFrames[sparkleFrame], sparkleX, sparkleY, 4);
			if ((sparkleTimer += dt) >= 0.1F) {
				sparkleTimer = 0.0F;
				sparkleFrame++;
				if (sparkleFrames[sparkleFrame] == -1)
					sparkleFrame = -1;
			}
		}
	}

	@Override
	public final void update(float dt) {
		if (!menu.isOpen()) {
			GameHost.moreGames.updateAnimation(dt, (int) scrollY);
			GameHost.moreGames.updateSlide(dt);
			trajectoryDrawn = false;
			// On the first four stages, an unseen tutorial switches the screen manager to
			// sub-state 1 once.
			if (GameState.stage < 4 && GameState.tutorialSeen[GameState.stage] == 0
					&& ScreenManager.getSubState() == 0) {
				GameHost.screenManager.setSubState(1);
				ResultScreen2.setMode(2, 0);
			}
			// The intro waits one second, then scrolls down at 200 pixels per second until it
			// reaches the stage limit; any sequence flash is cancelled meanwhile.
			if (introScrolling) {
				if (sequence.isFlashing())
					sequence.stopFlash();
				if (scrollY == ImageLevelTables.itemPoints[GameState.stage])
					introScrolling = false;
				if ((introTimer += dt) > 1.0F
						&& scrollY < ImageLevelTables.itemPoints[GameState.stage]) {
					scrollY += 200.0F * dt;
					if (scrollY > ImageLevelTables.itemPoints[GameState.stage]) {
						scrollY = ImageLevelTables.itemPoints[GameState.stage];
						introScrolling = false;
					}
				}
			}
			if (phase == 3) {
				flightTime += dt;
				// Drag is subtracted with the velocity's sign, and a step that would cross zero
				// sets the axis to 0 instead, so drag alone never reverses an axis.
				if (velocityX != 0.0F) {
					if (velocityX > 0.0F) {
						if (velocityX - dragX * dt < 0.0F)
							velocityX = 0.0F;
						else
							velocityX -= dragX * dt;
					}
					if (velocityX < 0.0F) {
						if (velocityX - dragX * dt > 0.0F)
							velocityX = 0.0F;
						else
							velocityX -= dragX * dt;
					}
				}
				if (velocityY != 0.0F) {
					if (velocityY > 0.0F) {
						if (velocityY - dragY * dt < 0.0F)
							velocityY = 0.0F;
						else
							velocityY -= dragY * dt;
					}
					if (velocityY < 0.0F) {
						if (velocityY - dragY * dt > 0.0F)
							velocityY = 0.0F;
						else
							velocityY -= dragY * dt;
					}
				}
				boolean stopped;
				// Both axes at zero end the flight: item 3 explodes at once, item 0 first stamps
				// its splash, and the others wait in phase 4.
				if (Math.abs(velocityX) <= 0.0F && Math.abs(velocityY) <= 0.0F) {
					if (item == 3) {
						setPhase(5);
					} else {
						if (item == 0) {
							// stamp the splash shape into the wall where the shot came to rest
							int centerX = (int) shotX;
							int centerY = (int) shotY;
							int width = splashImage.getWidth();
							int height = splashImage.getHeight();
							// Top-left of the splash in wall-pixmap coordinates, centred on the
							// resting shot.
							int left = centerX - (width >> 1) - GameState.wallX;
							int top = centerY - (height >> 1) - GameState.wallY;
							for (int row = 0; row < height; row++) {
								for (int col = 0; col < width; col++) {
									int pixel = splashImage.getPixel(col, row);
									// Only wall pixels whose low byte reaches alphaThreshold
									// change; splash pixels equal to 2097160959 are skipped, those
									// equal to 255 clear the wall pixel and count as broken, and
									// others are blended over it.
									if (pixel != 2097160959
											&& (wallImage.getPixel(left + col, top + row) & 0xff) >= GameState.alphaThreshold) {
										if (pixel == 255) {
											Pixmap.setBlending(Blending.None);
											wallImage.setColor(0.0F, 0.0F, 0.0F, 0.0F);
											wallProgress.increaseBroken();
										} else {
											Pixmap.setBlending(Blending.SourceOver);
											wallImage.setColor(
													(pixel >> 24 & 0xff) * 0.00392F,
													(pixel >> 16 & 0xff) * 0.00392F,
													(pixel >> 8 & 0xff) * 0.00392F,
													(pixel & 0xff) * 0.00392F);
										}
										wallImage.drawPixel(left + col, top + row);
									}
								}
							}
							redrawNeeded = true;
						}
						setPhase(4);
					}
					stopped = true;
				} else {
					stopped = false;
				}
				if (!stopped) {
					hitEffects.emitSparks(item, (int) shotX, (int) shotY, dt);
					// One frame's motion is velocity × dt split into five steps of 0.2 each; the
					// spin rotation grows with the distance moved.
					float stepX = velocityX * dt * 0.2F;
					float stepY = 0.2F * (velocityY * dt);
					rotation -= (Math.abs(stepX) + Math.abs(stepY)) * 20.0F;
					// move in five sub-steps per frame so the shot cannot skip through thin walls
					for (int step = 0; step < 5; step++) {
						shotX += stepX;
						shotY += stepY;
						// Side bounces at x 18 and 462 negate velocity, drag, the current step and
						// the angle together, so deceleration still opposes motion.
						if (shotX <= 18.0F) {
							shotX = 18.0F;
							velocityX = 0.0F - velocityX;
							dragX = 0.0F - dragX;
							stepX = 0.0F - stepX;
							shotAngle = 0.0F - shotAngle;
							wallEffects.trigger(2);
						}
						if (shotX >= 462.0F) {
							shotX = 462.0F;
							velocityX = 0.0F - velocityX;
							dragX = 0.0F - dragX;
							stepX = 0.0F - stepX;
							shotAngle = 0.0F - shotAngle;
							wallEffects.trigger(1);
						}
						// The top bounce at y 18 mirrors the angle to π minus it; there is no
						// bottom bounce.
						if (shotY <= 18.0F) {
							shotY = 18.0F;
							velocityY = 0.0F - velocityY;
							dragY = 0.0F - dragY;
							stepY = 0.0F - stepY;
							shotAngle = 3.1415927F - shotAngle;
							wallEffects.trigger(0);
						}
						// Dropping more than 10 pixels past scrollBase ends the flight in an
						// explosion at that point.
						if (shotY > GameState.scrollBase + 10) {
							setPhase(5);
							break;
						}
						if (!hitWall) {
							boolean touching = false;
							// Items 2 and 3 skip the contact scan and pass over the wall; the
							// others test each mask pixel with a non-zero low byte against the
							// wall pixel beneath it and stop at the first overlap.
							if (item != 2 && item != 3) {
								int maskWidth = bombMask.getWidth();
								int maskHeight = bombMask.getHeight();
								int left = (int) shotX - GameState.wallX
										- (maskWidth >> 1);
								int top = (int) shotY - GameState.wallY
										- (maskHeight >> 1);
								scan: for (int maskX = 0; maskX < maskWidth; maskX++) {
									for (int maskY = 0; maskY < maskHeight; maskY++) {
										if ((bombMask.getPixel(maskX, maskY) & 0xff) != 0
												&& (wallImage.getPixel(left + maskX, top + maskY) & 0xff) >= GameState.alphaThreshold) {
											touching = true;
											break scan;
										}
									}
								}
							}
							if (touching) {
								// Item 0 keeps moving with 70 times the drag, so it stops within a
								// short distance and then stamps its splash; other items go to
								// phase 4 at the contact point.
								if (item == 0) {
									hitWall = true;
									dragX *= 70.0F;
									dragY *= 70.0F;
									break;
								}
								setPhase(4);
								break;
							}
						}
					}
				}
			}
			// Slides the shot toward (slingX, slingY + 40) at the speeds setPhase(1) chose,
			// clamping at the target so it never overshoots.
			if (phase == 1) {
				if (shotX > slingX) {
					shotX -= velocityX * dt;
					if (shotX <= slingX)
						shotX = slingX;
				}
				if (shotX < slingX) {
					shotX += velocityX * dt;
					if (shotX >= slingX)
						shotX = slingX;
				}
				if (shotY > slingY + 40) {
					shotY -= velocityY * dt;
					if (shotY <= slingY + 40)
						shotY = slingY + 40;
				}
				if (shotY < slingY + 40) {
					shotY += velocityY * dt;
					if (shotY >= slingY + 40)
						shotY = slingY + 40;
				}
			}
			// Recoil moves bandY at 300 pixels per second through offsets -30, +30, -20, +10, -10
			// about the rest point, then settles back at rest.
			float speed = 300.0F * dt;
			switch (recoilState) {
			case 1:
				bandY -= speed;
				if (bandY < slingY + 40 - 30)
					recoilState++;
				break;

			case 2:
				bandY += speed;
				if (bandY > slingY + 40 + 30)
					recoilState++;
				break;

			case 3:
				bandY -= speed;
				if (bandY < slingY + 40 - 20)
					recoilState++;
				break;

			case 4:
				bandY += speed;
				if (bandY > slingY + 40 + 10)
					recoilState++;
				break;

			case 5:
				bandY -= speed;
				if (bandY < slingY + 40 - 10)
					recoilState++;
				break;

			case 6:
				bandY += speed;
				if (bandY > slingY + 40) {
					bandY = slingY + 40;
					recoilState = 0;
				}
				break;

			default:
				break;
			}
			// Delay before the explosion: 80 ms for item 1, 200 for item 3, 300 for item 2 and 800
			// for item 0, which starts burning after 300.
			if (phase == 4)
				switch (item) {
				case 0:
					impactTimer = (int) (impactTimer + 1000.0F * dt);
					if (impactTimer > 300)
						burning = true;
					if (impactTimer > 800)
						setPhase(5);
					break;

				case 1:
					impactTimer = (int) (impactTimer + 1000.0F * dt);
					if (impactTimer > 80)
						setPhase(5);
					break;

				case 2:
					impactTimer = (int) (impactTimer + 1000.0F * dt);
					if (impactTimer > 300)
						setPhase(5);
					break;

				case 3:
					impactTimer = (int) (impactTimer + 1000.0F * dt);
					if (impactTimer > 200)
						setPhase(5);
					break;

				default:
					break;
				}
			// Runs every 2.5 seconds; a sparkle starts only while a shot is in play or a result is
			// shown, 1 to 99 pixels remain, and none is already playing.
			if ((sparkleCooldown += dt) >= 2.5F) {
				sparkleCooldown = 0.0F;
				// when few pixels are left, sparkle on a random one to help the player find it
				if ((phase == 1 || phase == 2 || phase == 3 || phase == 6
						|| resultState != 0)
						&& wallProgress.getRemaining() < 100 && wallProgress.getRemaining() > 0
						&& sparkleFrame == -1) {
					int width = wallImage.getWidth();
					int height = wallImage.getHeight();
					// Collects each wall pixel whose three highest bytes are not all below 30, the
					// same test loadLevel uses, in screen coordinates.
					for (int x = 0; x < width; x++)
					{
						for (int y = 0; y < height; y++)
						{
							int pixel = wallImage.getPixel(x, y);
							if (((pixel >> 24 & 0xff) < 30) && ((pixel >> 16 & 0xff) < 30)
									&& ((pixel >> 8 & 0xff) < 30))
								continue;
							candidateXs[candidateCount] = GameState.wallX + x;
							candidateYs[candidateCount] = GameState.wallY + y;
							candidateCount++;
						}
					}

					// One candidate is picked at random, and the count is reset for the next
					// search.
					int pick = RandomUtil.random(candidateCount) % candidateCount;
					sparkleX = candidateXs[pick];
					sparkleY = candidateYs[pick];
					sparkleFrame = 0;
					sparkleTimer = 0.0F;
					candidateCount = 0;
				}
			}
			// During flight the camera follows at half the shot's vertical speed: up while the
			// shot is above half of scrollBase and rising, down otherwise while it falls.
			if (phase == 3) {
				if (shotY < GameState.scrollBase >> 1) {
					if (scrollY > 0.0F && velocityY < 0.0F) {
						scrollY = (float) (scrollY + velocityY * dt * 0.5);
						if (scrollY < 0.0F)
							scrollY = 0.0F;
					}
				} else if (scrollY < ImageLevelTables.itemPoints[GameState.stage] && velocityY > 0.0F) {
					scrollY = (float) (scrollY + velocityY * dt * 0.5);
					if (scrollY > ImageLevelTables.itemPoints[GameState.stage])
						scrollY = ImageLevelTables.itemPoints[GameState.stage];
				}
			}
			// While the sequence is not complete, the view also creeps down at 35 pixels per
			// second.
			if (!sequence.isComplete() && scrollY < ImageLevelTables.itemPoints[GameState.stage]) {
				scrollY += 35.0F * dt;
				if (scrollY > ImageLevelTables.itemPoints[GameState.stage])
					scrollY = ImageLevelTables.itemPoints[GameState.stage];
			}
			// Once the finger is up and no shot is flying, the view returns to the stage limit at
			// 200 pixels per second.
			if (!introScrolling && !sequence.isFlashing()
					&& (phase == 1 || phase == 9 || phase == 7 || phase == 0)
					&& touchReleased
					&& scrollY != ImageLevelTables.itemPoints[GameState.stage]
					&& scrollY < ImageLevelTables.itemPoints[GameState.stage]) {
				scrollY += 200.0F * dt;
				if (scrollY > ImageLevelTables.itemPoints[GameState.stage])
					scrollY = ImageLevelTables.itemPoints[GameState.stage];
			}
			// A sequence flash first scrolls to the top at 300 pixels per second and only then
			// advances.
			if (sequence.isFlashing()) {
				if (scrollY == 0.0F)
					sequence.updateFlash(dt);
				if (scrollY > 0.0F) {
					scrollY -= 300.0F * dt;
					if (scrollY < 0.0F)
						scrollY = 0.0F;
				}
			}

			// Layer 2 sits 148 above scrollBase, layer 1 at the wall and layer 0 at the background
			// offset, all moved up by the scroll; while shaking each also takes the current
			// offset.
			int scroll = (int) scrollY;
			if (shaking) {
				Engine.graphics.setLayerX(2, shakeOffsetsX[shakeFrame] + 1);
				Engine.graphics.setLayerY(2, GameState.scrollBase - 148 + shakeOffsetsY[shakeFrame] - scroll);
				Engine.graphics.setLayerX(1, GameState.wallX + shakeOffsetsX[shakeFrame]);
				Engine.graphics.setLayerY(1, GameState.wallY + shakeOffsetsY[shakeFrame] - scroll);
				Engine.graphics.setLayerX(0, shakeOffsetsX[shakeFrame] + 0);
				Engine.graphics.setLayerY(0, backgroundOffsetY + shakeOffsetsY[shakeFrame] - scroll);
				Camera.setPosition(shakeOffsetsX[shakeFrame], shakeOffsetsY[shakeFrame] - scroll);
				// The shake lasts three frames, reading offset entries 0 to 2.
				if (++shakeFrame == 3)
					setShaking(false);
			} else {
				Engine.graphics.setLayerX(2, 1);
				Engine.graphics.setLayerX(1, GameState.wallX);
				Engine.graphics.setLayerX(0, 0);
				Engine.graphics.setLayerY(2, GameState.scrollBase - 148 - scroll);
				Engine.graphics.setLayerY(1, GameState.wallY - scroll);
				Engine.graphics.setLayerY(0, backgroundOffsetY - scroll);
				Camera.setPosition(0, 0 - scroll);
			}

			// Drawing comes after layers and camera are placed, so this frame's scroll and shake
			// apply.
			updateAndDraw(dt);
			// Phase 6 waits for ceramicField to go idle, then hands over to phase 8.
			if (phase == 6) {
				ceramicField.updateExplosions(dt);
				ceramicField.drawBalls();
				if (ceramicField.isIdle())
					setPhase(8);
			}

			ceramicField.updateCeramics(dt);
			debrisIdle = true;
			// Any active slot of the 16 keeps debrisIdle false; when elapsed is 0, frame 4 applies
			// hits and a shake, and frame 2 plays a sound on channel slot mod 8, so slot 11 uses
			// channel 3.
			for (int slot = 0; slot < 16; slot++)
			{
				if (explosions.kinds[slot] == -1)
					continue;
				debrisIdle = false;
				if (explosions.elapsed[slot] == 0)
				{
					if (explosions.frameIndex[slot] == 4)
					{
						ceramicField.checkHit(
								explosions.xs[slot],
								explosions.ys[slot]);
						sequence.checkHit(
								explosions.xs[slot],
								explosions.ys[slot]);
						setShaking(true);
					}
					if (explosions.frameIndex[slot] == 2)
					{
						Engine.audio.playSound(slot - (slot >> 3 << 3), 0);
					}
				}
			}

			if (explosions.pendingKinds[explosions.pendingRead] != -1)
			{
				// carve the crystal shape into the wall, at most 200 rows per frame
				int centerX = explosions.pendingX[explosions.pendingRead] - GameState.wallX;
				int centerY = explosions.pendingY[explosions.pendingRead] - GameState.wallY;
				int width = currentCristalImage.getWidth();
				int height = currentCristalImage.getHeight();
				int left = centerX - (width >> 1);
				int top = centerY - (height >> 1);
				int rowsDone = 0;
				// Carving resumes at row activeCount; after the last row a new crystal image is
				// chosen, the percentage and debris are updated and the entry is dequeued.
				int row = explosions.activeCount;
				while (true)
				{
					if (row >= height)
					{
						currentCristalImage = cristalImages[RandomUtil.random(1)];
						wallProgress.updatePercent();
						debris.spawn(wallProgress.getGain(),
								explosions.pendingX[explosions.pendingRead],
								explosions.pendingY[explosions.pendingRead]);
						explosions.dequeue();
						redrawNeeded = true;
						break;
					}
					for (int col = 0; col < width; col++)
					{
						int pixel = currentCristalImage.getPixel(col, row);
						if (pixel != 2097160959
								&& (wallImage.getPixel(left + col, top + row) & 0xff) >= GameState.alphaThreshold)
						{
							// Pixels equal to 255 clear the wall pixel and also add to the bonus
							// score.
							if (pixel == 255)
							{
								Pixmap.setBlending(Blending.None);
								wallImage.setColor(0.0F, 0.0F, 0.0F, 0.0F);
								wallProgress.increaseBroken();
								bonusBanner.addScore();
							}
							else
							{
								Pixmap.setBlending(Blending.SourceOver);
								wallImage.setColor(
										(pixel >> 24 & 0xff) * 0.00392F,
										(pixel >> 16 & 0xff) * 0.00392F,
										(pixel >> 8 & 0xff) * 0.00392F,
										(pixel & 0xff) * 0.00392F);
							}
							wallImage.drawPixel(left + col, top + row);
						}
					}

					if (++rowsDone == 200)
					{
						explosions.activeCount += 200;
						break;
					}
					row++;
				}

			}
			else if (debrisIdle)
			{
				bonusBanner.showRankBanner();
			}
			// The changed pixmap is pushed to layer 1 at most once per frame, however many pixels
			// changed.
			if (redrawNeeded)
			{
				Engine.graphics.setImage(1, wallImage);
				redrawNeeded = false;
				Engine.graphics.setDirty(true);
			}
			debris.update(dt);
			// Phase 8 moves on only when no explosion slot is active and the sequence is complete.
			if (phase == 8 && debrisIdle && sequence.isComplete())
				setPhase(9);
			switch (resultState)
			{
				case 0:
					// Results wait until explosions and the bonus banner have finished.
					if (debrisIdle && !bonusBanner.isActive())
					{
						if (wallProgress.getPercent() == 100)
						{
							// Leftover items count as the value findEmptySlot returns, plus one
							// for an item still held: 2 with an item in hand gives 3.
							int remaining = itemQueue.findEmptySlot();
							int bonusItems = item != -1 ? remaining + 1 : remaining;
							ResultScreen.setResults(wallProgress.getBroken(), bonusItems,
									100);
							resultState = 1;
							bonusBanner.trigger(true);
							GameHost.moreGames.startSlideOut();
						}
						else if (phase == 7)
						{
							// With no items left, 90% or more still counts as a finish with no
							// bonus items; below that the stage goes to result state 2.
							if (wallProgress.getPercent() >= 90)
							{
								ResultScreen.setResults(wallProgress.getBroken(),
										0, wallProgress.getPercent());
								resultState = 1;
								bonusBanner.trigger(false);
								GameHost.moreGames.startSlideOut();
							}
							else
							{
								StageIntroScreen.setPercent(wallProgress
										.getPercent());
								resultState = 2;
								GameHost.moreGames.startSlideOut();
							}
						}
					}
					break;
				case 1:
					// After 2.5 seconds the pixmaps are freed and screen 5 is shown, unless
					// RateDialog.tryShow(5) returns true.
					if ((endTimer += dt) >= 2.5F)
					{
						disposeImages();
						if (!RateDialog.tryShow(5))
							GameHost.screenManager.setScreen(5);
					}
					break;
				case 2:
					// Same as state 1 but for screen 6, which also plays a sound when it is shown
					// directly.
					if ((endTimer += dt) >= 2.5F)
					{
						disposeImages();
						if (!RateDialog.tryShow(6))
						{
							GameHost.screenManager.setScreen(6);
							Engine.audio.playSound(0, 15);
						}
					}
					break;
				default:
					break;
			}
		}
		else
		{
			// dt 0 freezes all motion while the scene is still drawn under the menu.
			updateAndDraw(0.0F);
			menu.updateAndDraw(dt);
		}
	}

	/**
	 * Requesting a swap re-enters phase 0, so the band pulls back to the queue and the exchange
	 * happens there.
	 */
	private void setReleasePending(boolean flag) {
		releasePending = flag;
		if (releasePending) {
			setPhase(0);
			// Stage 0 never sets hasSwapped, so the queue hint keeps bouncing there until the first
			// swap.
			if (GameState.stage != 0)
				GameState.hasSwapped = 1;
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		return false;
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		// BACK opens the menu when it is closed; other keys, or BACK before moreGames is done,
		// report unhandled.
		boolean handled = true;
		synchronized (this) {
			// With the menu already open, BACK sends a fixed tap to the menu at (240, 268).
			if (GameHost.moreGames.isDone() && keyCode == KeyEvent.KEYCODE_BACK) {
				if (!menu.isOpen()) {
					menu.show(true, (int) scrollY);
				} else {
					menu.onTouch(240, 268);
				}
			} else {
				handled = false;
			}
			return handled;
		}
	}

	@Override
	public final boolean onTouch(MotionEvent motionEvent) {
		// Every touch cancels a sequence flash and marks the finger as down; input is ignored
		// until moreGames is done, and while the menu is open presses go to the menu.
		synchronized (this) {
			touchReleased = false;
			sequence.stopFlash();
			boolean handled;
			if (!GameHost.moreGames.isDone()) {
				handled = false;
			} else {
				if (!menu.isOpen()) {
					if (resultState != 1) {
						// A press stores the start point and time, then checks the menu sprite,
						// the intro lock and the phase in that order.
						if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
							touchDownX = motionEvent.getX();
							touchDownY = motionEvent.getY();
							lastTouchY = touchDownY;
							touchDownTime = System.currentTimeMillis();
							if (SpriteSheet.hitTest((int) touchDownX, (int) touchDownY, 20, 20, 20, 20, 136, 454, 22)) {
								menu.show(true, (int) scrollY);
								return true;
							}
							if (introScrolling)
								return true;
							if (phase == 1) {
								// Touch y gets scrollY added to match world positions; touching
								// sprite 228 with a filled queue head requests a swap, and
								// touching the resting item starts aiming.
								if (SpriteSheet.hitTest((int) touchDownX,
										(int) (touchDownY + scrollY), 2, 2,
										2, 2, 228, 480, GameState.scrollBase)
										&& !itemQueue.isHeadEmpty()) {
									setReleasePending(true);
									return true;
								}
								if (SpriteSheet.hitTest(
										(int) touchDownX, (int) (touchDownY + scrollY),
										20, 20, 20, 20, 17,
										(int) shotX, (int) shotY))
									setPhase(2);
								return true;
							}
							// In flight, a tap launches item 1's balls and enters phase 6, or
							// drops one of item 2's extra shots while any remain.
							if (phase == 3)
								switch (item) {
								case 1:
									ceramicField.launch(shotAngle, shotX,
											shotY);
									setPhase(6);
									break;

								case 2:
									if (shotsLeft > 0) {
										ceramicField.spawnCeramic(
												shotX, shotY);
										shotsLeft--;
										Engine.audio.playSound(3, 14);
									}
									break;

								default:
									break;
								}
							return true;
						}
						// A release below the aim line at slingY - 60 fires; above it, aiming is
						// cancelled back to phase 1.
						if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
							touchReleased = true;
							if (introScrolling)
								return true;
							if (phase == 2) {
								if (motionEvent.getY() + scrollY > slingY - 60) {
									// If no frame has drawn the trajectory since the last reset,
									// the aim, shotAngle and shotPower are computed now so
									// setPhase(3) uses the release point.
									if (!trajectoryDrawn) {
										setAimTarget(motionEvent.getX(),
												motionEvent.getY()
														+ scrollY);
										drawTrajectory();
									}
									setPhase(3);
									// On launches other than item 1, moreGames slides in when
									// RandomUtil.random(2) returns 1.
									if (RandomUtil.random(2) == 1 && item != 1)
										GameHost.moreGames.startSlideIn();
								} else {
									setPhase(1);
								}
							} else if (phase == 3 && item == 3) {
								// a quick swipe pushes the spinning item in the swipe direction
								float x = motionEvent.getX();
								float y = motionEvent.getY();
								// Only swipes of 300 ms or less push; the push is 0.18 of the
								// swipe length in the first second of flight, dropping by 0.02 per
								// second to 0.1 after four seconds.
								if (System.currentTimeMillis() - touchDownTime <= 300L) {
									double angle = Math
											.atan2(touchDownX - x, touchDownY - y);
									float distance = (float) Math
											.sqrt((touchDownX - x) * (touchDownX - x)
													+ (touchDownY - y)
													* (touchDownY - y));
									float pushX;
									float pushY;
									if (flightTime < 1.0F) {
										pushX = -(float) (0.18F * distance * Math
												.sin(angle));
										pushY = -(float) (Math.cos(angle)
												* (distance * 0.18F));
									} else if (flightTime < 2.0F) {
										pushX = -(float) (0.16F * distance * Math
												.sin(angle));
										pushY = -(float) (Math.cos(angle)
												* (distance * 0.16F));
									} else if (flightTime < 3.0F) {
										pushX = -(float) (0.14F * distance * Math
												.sin(angle));
										pushY = -(float) (Math.cos(angle)
												* (distance * 0.14F));
									} else if (flightTime < 4.0F) {
										pushX = -(float) (0.12F * distance * Math
												.sin(angle));
										pushY = -(float) (Math.cos(angle)
												* (distance * 0.12F));
									} else {
										pushX = -(float) (0.1F * distance * Math
												.sin(angle));
										pushY = -(float) (Math.cos(angle)
												* (distance * 0.1F));
									}
									if (flightTime >= 4.5455F)
										flightTime = 4.5455F;
									velocityX = pushX + velocityX;
									// Drag is reset so the new velocity reaches zero at flightTime
									// 4.5455: at 2.5 seconds it becomes velocity / 2.0455, leaving
									// about 2 more seconds of travel.
									dragX = velocityX * (1.0F / (4.5455F - flightTime));
									velocityY += pushY;
									dragY = velocityY * (1.0F / (4.5455F - flightTime));
								}
							}
							return true;
						}
						// Moves are ignored during the intro, item 3's flight, active explosions
						// or a pending swap; in phase 2 they move the aim or cancel above the
						// line, otherwise they scroll the view.
						if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
							if (introScrolling)
								return true;
							if (phase == 3 && item == 3)
								return true;
							if (!debrisIdle)
								return true;
							if (releasePending)
								return true;
							if (phase == 2) {
								if (motionEvent.getY() + scrollY > slingY - 60) {
									setAimTarget(motionEvent.getX(),
											motionEvent.getY() + scrollY);
								} else {
									setPhase(1);
								}
							}
							else
							{
								// Dragging down scrolls toward the top and dragging up toward the
								// stage limit by the same pixel count, clamped at both ends: a
								// 40-pixel downward drag from scrollY 100 leaves 60.
								int dragDistance = (int) (motionEvent.getY() - lastTouchY);
								if (dragDistance > 0 && scrollY > 0.0F) {
									scrollY -= (float) dragDistance;
									if (scrollY < 0.0F)
										scrollY = 0.0F;
								}
								if (dragDistance < 0
										&& scrollY < ImageLevelTables.itemPoints[GameState.stage]) {
									scrollY -= (float) dragDistance;
									if (scrollY > ImageLevelTables.itemPoints[GameState.stage])
										scrollY = ImageLevelTables.itemPoints[GameState.stage];
								}
							}

							lastTouchY = motionEvent.getY();
							return true;
						}
					}
				} else {
					if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
						menu.onTouch((int) motionEvent.getX(), (int) motionEvent.getY());
						return true;
					}
					if (motionEvent.getAction() == MotionEvent.ACTION_UP)
					{
						touchReleased = true;
					}
				}
				// Actions not handled above, including each touch while a win is shown, report
				// false.
				handled = false;
			}

			return handled;
		}
	}
}
