/*
 * Runs the three-bomb volley and the ceramic pieces the bombs leave lodged in the terrain. launch
 * fires three balls, and updateBalls moves them and bounces them off the side and top walls. When
 * a bomb's mask overlaps solid terrain, updateBalls turns that ball into a ceramic through
 * addCeramic. Every change to the ceramic set reruns linkCeramics, which rebuilds a link between
 * each close pair, and updateChains draws those links and slides a bead along each one. checkHit
 * explodes every ceramic near a point, and reset loads the stage's starting ceramics and the
 * terrain Pixmap that the collision test reads.
 */
package com.game.CeramicDestroyer.effects;

public final class CeramicField {

	/**
	 * Idle sprite per ceramic type, also drawn for a flying ball through its ballStates entry,
	 * which launch sets to 2.
	 */
	private static final int[] BOMB_SPRITES;
	/**
	 * Spin frames per ceramic type; each row ends with -1, which updateCeramics uses to end the
	 * spin.
	 */
	private static final int[][] BOMB_FRAMES;
	/**
	 * Terrain read by the ball collision test; reset must set it before updateBalls runs.
	 */
	private com.dalretec.gbd.graphics.Pixmap terrain;
	/**
	 * Scratch value shared by linkCeramics and checkHit, overwritten for each pair or ceramic.
	 */
	private float distance;
	private SparkEmitter sparks = new SparkEmitter();
	/**
	 * Per-ball state for the three balls of one volley, all indexed 0 to 2.
	 */
	private boolean[] launched = new boolean[3];
	private float[] ballX = new float[3];
	private float[] ballY = new float[3];
	private float[] velocityX = new float[3];
	private float[] velocityY = new float[3];
	private int[] ballStates = new int[3];
	private float[] ballTimers = new float[3];
	/**
	 * Twenty ceramic slots; type -1 marks a free slot, and any other type indexes BOMB_SPRITES and
	 * BOMB_FRAMES.
	 */
	private int[] ceramicTypes = new int[20];
	private float[] ceramicX = new float[20];
	private float[] ceramicY = new float[20];
	private boolean[] spinning = new boolean[20];
	private float[] frameTime = new float[20];
	private int[] frameIndex = new int[20];
	/**
	 * Link slots, with state -1 meaning free; twenty ceramics give at most 20 * 19 / 2 = 190
	 * pairs, so the 225 slots never run out.
	 */
	private int[] linkStates = new int[225];
	private float[] linkAngles = new float[225];
	private float[] linkLengths = new float[225];
	private int[] linkX1 = new int[225];
	private int[] linkY1 = new int[225];
	private int[] linkX2 = new int[225];
	private int[] linkY2 = new int[225];
	/**
	 * Position, velocity and direction of the bead on each link; direction 0 runs from the first
	 * end toward the second.
	 */
	private float[] chainX = new float[225];
	private float[] chainY = new float[225];
	private float[] chainVelX = new float[225];
	private float[] chainVelY = new float[225];
	private int[] chainDirs = new int[225];
	private com.dalretec.gbd.graphics.Pixmap bombImage;
	private AnimatedSprites explosions;
	private Indicators wallEffects;

	public CeramicField(AnimatedSprites explosions, Indicators wallEffects) {
		// The small bomb image is the collision mask in updateBalls: its non-zero pixels mark
		// which terrain pixels are tested.
		this.bombImage = new com.dalretec.gbd.graphics.Pixmap(
				com.dalretec.gbd.Engine.files.getFile("image//smallbomb1.png"));
		this.explosions = explosions;
		this.wallEffects = wallEffects;
	}

	/**
	 * With all 20 slots taken the loop ends at 20 and the ceramic is not added.
	 */
	private void addCeramic(int type, float x, float y) {
		int i = 0;
		for (; i < 20; i++) {
			if (this.ceramicTypes[i] == -1)
				break;
		}
		if (i == 20)
			return;
		this.ceramicTypes[i] = type;
		this.ceramicX[i] = x;
		this.ceramicY[i] = y;
		// Links are rebuilt from scratch so that the new piece joins every neighbour in range.
		linkCeramics();
	}

	private boolean hasCeramic(int index) {
		return this.ceramicTypes[index] != -1;
	}

	/**
	 * Clears every link, then visits each pair once with first below second, and links two live
	 * ceramics more than 6 and less than 101.504 apart.
	 */
	private void linkCeramics() {
		for (int i = 0; i < 225; i++) {
			this.linkStates[i] = -1;
		}
		for (int first = 0; first < 19; first++) {
			for (int second = first + 1; second < 20; second++) {
				if (this.ceramicTypes[first] != -1
						&& this.ceramicTypes[second] != -1) {
					float x1 = this.ceramicX[first];
					float y1 = this.ceramicY[first];
					float x2 = this.ceramicX[second];
					float y2 = this.ceramicY[second];
					this.distance = (float) Math.sqrt((x1 - x2)
							* (x1 - x2) + (y1 - y2) * (y1 - y2));
					if (this.distance < 101.504f && this.distance > 6.0f) {
						int link;
						for (link = 0; link < 225
								&& this.linkStates[link] != -1; link++) {
							// find the first free link slot
						}
						// Degrees are 180 minus atan2(dx, dy) converted to degrees; a second
						// ceramic straight above the first (same x, smaller y) gives atan2 0 and
						// an angle of 180.
						this.linkAngles[link] = 180.0f - (float) (180.0d / (3.141592653589793d / Math
								.atan2(x1 - x2, y1 - y2)));
						// The length is the gap over 104, so a 52-pixel gap gives 0.5.
						this.linkLengths[link] = this.distance / 104.0f;
						this.linkX1[link] = (int) x1;
						this.linkY1[link] = (int) y1;
						this.linkStates[link] = 1;
						this.linkX2[link] = (int) x2;
						this.linkY2[link] = (int) y2;
						this.chainX[link] = this.linkX1[link];
						this.chainY[link] = this.linkY1[link];
						this.chainDirs[link] = 0;
						// Undoing the angle gives back the atan2 radians; in the straight-above
						// case that is 0, so the velocity is (0, 60).
						double radians = (180.0f - this.linkAngles[link]) / 180.0f
								* 3.141592653589793d;
						this.chainVelX[link] = (float) (60.0d * Math.sin(radians));
						this.chainVelY[link] = (float) (Math.cos(radians) * 60.0d);
					}
				}
			}
		}
	}

	public final void updateChains(float deltaTime) {
		// Each live link is drawn with its bead, and the bead then moves; its direction flips when
		// SpriteSheet.hitTest reports the far end reached, so it shuttles between the two ceramics
		// until the links are rebuilt.
		for (int link = 0; link < 225; link++) {
			if (this.linkStates[link] != -1) {
				com.dalretec.gbd.Engine.graphics.drawSprite(6, this.linkX1[link],
						this.linkY1[link], 2, 1.0f, 1.0f,
						this.linkLengths[link], this.linkAngles[link], false);
				com.dalretec.gbd.Engine.graphics.drawSprite(7, this.chainX[link],
						this.chainY[link], 2);
				if (this.chainDirs[link] == 0) {
					// The velocity points from the second end to the first, so subtracting it
					// carries the bead toward the second end.
					this.chainX[link] -= this.chainVelX[link] * deltaTime;
					this.chainY[link] -= this.chainVelY[link] * deltaTime;
					if (com.dalretec.gbd.graphics.g2d.SpriteSheet.hitTest(
							(int) this.chainX[link], (int) this.chainY[link], 1,
							1, 1, 1, 3, this.linkX2[link], this.linkY2[link])) {
						this.chainDirs[link] = 1;
					}
				} else {
					this.chainX[link] += this.chainVelX[link] * deltaTime;
					this.chainY[link] += this.chainVelY[link] * deltaTime;
					if (com.dalretec.gbd.graphics.g2d.SpriteSheet.hitTest(
							(int) this.chainX[link], (int) this.chainY[link], 1,
							1, 1, 1, 3, this.linkX1[link], this.linkY1[link])) {
						this.chainDirs[link] = 0;
					}
				}
			}
		}
	}

	public final void checkHit(float x, float y) {
		// Every ceramic within 101.504 of the point explodes, not only the nearest, so one hit can
		// clear several; links are rebuilt once after the loop.
		for (int i = 0; i < 20; i++) {
			if (this.hasCeramic(i)) {
				this.distance = (float) Math.sqrt((x - this.ceramicX[i])
						* (x - this.ceramicX[i]) + (y - this.ceramicY[i])
						* (y - this.ceramicY[i]));
				if (this.distance < 101.504f) {
					// Each explosion is spawned at the float position and also queued with integer
					// coordinates before the slot is freed.
					this.explosions.spawn(this.ceramicTypes[i], this.ceramicX[i],
							this.ceramicY[i]);
					this.explosions.enqueue(this.ceramicTypes[i],
							(int) this.ceramicX[i], (int) this.ceramicY[i]);
					this.ceramicTypes[i] = -1;
				}
			}
		}
		linkCeramics();
	}

	/**
	 * The three balls leave at speed 300, the middle one along angle and the other two turned by
	 * the same offset either side; angle is in radians, with sin giving x and cos giving y.
	 */
	public final void launch(float angle, float startX, float startY) {
		this.velocityX[0] = (float) (300.0d * Math.sin(angle));
		this.velocityY[0] = (float) (300.0d * Math.cos(angle));
		this.velocityX[1] = (float) (300.0d * Math.sin(angle - 0.5246459596672425d));
		this.velocityY[1] = (float) (300.0d * Math.cos(angle - 0.5246459596672425d));
		this.velocityX[2] = (float) (300.0d * Math.sin(angle + 0.5246459596672425d));
		this.velocityY[2] = (float) (300.0d * Math.cos(angle + 0.5246459596672425d));
		for (int i = 0; i < 3; i++) {
			this.launched[i] = true;
			this.ballX[i] = startX;
			this.ballY[i] = startY;
			// State 2 selects BOMB_SPRITES[2] in flight and becomes the ceramic type if the ball
			// lodges; the 4-second timer limits the flight.
			this.ballStates[i] = 2;
			this.ballTimers[i] = 4.0f;
		}
	}

	public final void reset(com.dalretec.gbd.graphics.Pixmap image) {
		for (int i = 0; i < 3; i++) {
			this.launched[i] = false;
		}
		for (int i = 0; i < 20; i++) {
			this.ceramicTypes[i] = -1;
			this.spinning[i] = false;
			this.frameTime[i] = 0.0F;
			this.frameIndex[i] = 0;
		}
		this.terrain = image;
		// Stage rows are type, x and y, and the table ends at a row whose type is -1.
		for (int i = 0; com.game.CeramicDestroyer.levels.ImageLevelTables.ceramicTables[GameState.stage][i][0] != -1; i++) {
			this.ceramicTypes[i] = com.game.CeramicDestroyer.levels.ImageLevelTables.ceramicTables[GameState.stage][i][0];
			this.ceramicX[i] = com.game.CeramicDestroyer.levels.ImageLevelTables.ceramicTables[GameState.stage][i][1];
			this.ceramicY[i] = com.game.CeramicDestroyer.levels.ImageLevelTables.ceramicTables[GameState.stage][i][2];
		}
		linkCeramics();
		this.sparks.reset();
	}

	public final boolean isIdle() {
		for (int i = 0; i < 3; i++) {
			if (this.launched[i]) {
				return false;
			}
		}
		return true;
	}

	public final void drawBalls() {
		for (int i = 0; i < 3; i++) {
			if (this.launched[i]) {
				// In the last second of flight the remaining timer is passed where 1.0 is
				// otherwise used, so that argument falls from 1 to 0 as the ball expires.
				if (this.ballTimers[i] < 1.0f) {
					com.dalretec.gbd.Engine.graphics.drawSprite(BOMB_SPRITES[this.ballStates[i]],
							this.ballX[i], this.ballY[i], 2,
							this.ballTimers[i], 1.1f, 1.1f, 0.0f);
				} else {
					com.dalretec.gbd.Engine.graphics.drawSprite(BOMB_SPRITES[this.ballStates[i]],
							this.ballX[i], this.ballY[i], 2, 1.0f, 1.1f, 1.1f,
							0.0f);
				}
			}
		}
	}

	public final void updateCeramics(float deltaTime) {
		for (int i = 0; i < 20; i++) {
			if (this.hasCeramic(i)) {
				// A spinning ceramic moves one frame on each time more than 0.12 s has built up;
				// reaching the -1 end returns it to frame 0 and idle, so seven steps take a little
				// over 0.84 s.
				if (this.spinning[i]) {
					this.frameTime[i] += deltaTime;
					if (this.frameTime[i] > 0.12f) {
						this.frameTime[i] = 0.0f;
						this.frameIndex[i]++;
						if (BOMB_FRAMES[this.ceramicTypes[i]][this.frameIndex[i]] == -1) {
							this.frameIndex[i] = 0;
							this.spinning[i] = false;
						}
					}
					com.dalretec.gbd.Engine.graphics
							.drawSprite(BOMB_FRAMES[this.ceramicTypes[i]][this.frameIndex[i]],
									this.ceramicX[i], this.ceramicY[i], 3,
									1.0f, 1.1f, 1.1f, 0.0f);
				} else {
					// An idle ceramic starts spinning when RandomUtil.random(300) returns 3.
					if (com.dalretec.gbd.math.RandomUtil.random(300) == 3) {
						this.spinning[i] = true;
					}
					com.dalretec.gbd.Engine.graphics.drawSprite(
							BOMB_SPRITES[this.ceramicTypes[i]],
							this.ceramicX[i], this.ceramicY[i], 3, 1.0f, 1.1f,
							1.1f, 0.0f);
				}
			}
		}
	}

	/**
	 * Adds a type 1 ceramic; it is dropped if all 20 slots are full.
	 */
	public final void spawnCeramic(float x, float y) {
		this.addCeramic(1, x, y);
	}

	public final void updateBalls(float deltaTime) {
		for (int i = 0; i < 3; i++) {
			if (this.launched[i]) {
				// A ball throws debris while at least a second remains and ends its flight once
				// the timer drops below zero.
				if (this.ballTimers[i] >= 1.0f) {
					this.sparks.emitDebris((int) this.ballX[i],
							(int) this.ballY[i], deltaTime, i);
				}
				this.ballTimers[i] -= deltaTime;
				if (!(this.ballTimers[i] < 0.0f)) {

					// move in four sub-steps so fast balls do not skip walls or terrain
					float stepX = this.velocityX[i] * deltaTime * 0.25f;
					// At speed 300 and a 1/60 s frame, each sub-step moves 300 / 60 / 4 = 1.25
					// pixels.
					float stepY = 0.25f * (this.velocityY[i] * deltaTime);
					for (int step = 0; step < 4; step++) {
						this.ballX[i] += stepX;
						this.ballY[i] += stepY;
						// Bounces clamp to the 12 to 468 range horizontally and to 12 at the top;
						// each wall flashes its own bar.
						if (this.ballX[i] <= 12.0f) {
							this.ballX[i] = 12.0f;
							this.velocityX[i] = 0.0f - this.velocityX[i];
							// The step is flipped as well, so the remaining sub-steps of this
							// frame already travel the new way.
							stepX = 0.0f - stepX;
							this.wallEffects.trigger(2);
						}
						if (this.ballX[i] >= 468.0f) {
							this.ballX[i] = 468.0f;
							this.velocityX[i] = 0.0f - this.velocityX[i];
							stepX = 0.0f - stepX;
							this.wallEffects.trigger(1);
						}
						if (this.ballY[i] <= 12.0f) {
							this.ballY[i] = 12.0f;
							this.velocityY[i] = 0.0f - this.velocityY[i];
							stepY = 0.0f - stepY;
							this.wallEffects.trigger(0);
						}
						// A ball that passes below GameState.scrollBase ends its flight with no
						// ceramic and is parked off screen at -2000.
						if (this.ballY[i] > GameState.scrollBase) {
							this.launched[i] = false;
							this.ballX[i] = -2000.0f;
							this.ballY[i] = -2000.0f;
							break;
						}
						int _w = this.bombImage.getWidth();
						int _h = this.bombImage.getHeight();
						// The mask is centred on the bomb and the position shifted by the wall's
						// offset into terrain coordinates.
						int _rx = (int) this.ballX[i] - GameState.wallX
								- (_w >> 1);
						int _ry = (int) this.ballY[i] - GameState.wallY
								- (_h >> 1);
						boolean _hit = false;
						for (int _px = 0; _px < _w; ++_px) {
							for (int _py = 0; _py < _h; ++_py) {
								// Only the low byte of each pixel is compared: a non-zero mask
								// byte marks a pixel to test, and a terrain byte at or above
								// GameState.alphaThreshold counts as solid.
								int _mask = 0xFF & this.bombImage.getPixel(_px, _py);
								if (_mask != 0) {
									int _terrainVal = 0xFF & this.terrain.getPixel(
											_rx + _px, _ry + _py);
									if (_terrainVal >= GameState.alphaThreshold) {
										_hit = true;
										break;
									}
								}
							}
							if (_hit) {
								break;
							}
						}
						// A lodged ball becomes a ceramic of its ballStates type at its current
						// spot, which also relinks all ceramics; break skips the remaining
						// sub-steps.
						if (_hit) {
							this.launched[i] = false;
							this.addCeramic(this.ballStates[i], this.ballX[i],
									this.ballY[i]);
							break;
						}
					}
				} else {
					this.launched[i] = false;
				}
			}
		}
	}

	public final void updateExplosions(float deltaTime) {
		this.sparks.drawFlash(deltaTime);
	}

	static {
		// Both tables have three rows, matching ceramic types 0 to 2.
		BOMB_SPRITES = new int[] { 3, 4, 5 };
		BOMB_FRAMES = new int[][] {
				{ 247, 248, 249, 250, 249, 248, 247, -1 },
				{ 251, 252, 253, 254, 253, 252, 251, -1 },
				{ 255, 256, 257, 258, 257, 256, 255, -1 } };
	}
}
