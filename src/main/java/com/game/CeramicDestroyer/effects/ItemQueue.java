/*
 * Holds the queue of upcoming items and draws its first six entries beside two turning gears. Slot
 * 0 is the head, read and replaced through getHead and setHead, and shiftSlots advances the queue;
 * -1 marks an empty slot. startAnimation(true) plays a seven-frame slide-in, during which draw
 * also turns the gear angles kept in GameState.
 */
package com.game.CeramicDestroyer.effects;

public final class ItemQueue {

	/**
	 * Indexed by item value 0 to 3; OFFSETS_X and OFFSETS_Y take the item value as row and the
	 * slot position 0 to 5 as column, with y measured up from GameState.scrollBase.
	 */
	private static final int[] SPRITE_IDS = new int[] { 17, 18, 22, 23 };
	private static final int[][] OFFSETS_X = new int[][] {
			{ 456, 456, 456, 456, 456, 456 },
			{ 456, 456, 456, 456, 456, 456 },
			{ 455, 455, 455, 455, 455, 455 },
			{ 455, 455, 455, 455, 455, 455 } };
	private static final int[][] OFFSETS_Y = new int[][] {
			{ 153, 113, 84, 55, 26, -14 }, { 152, 112, 83, 54, 26, -14 },
			{ 153, 113, 83, 55, 26, -14 }, { 152, 112, 83, 55, 25, -15 } };
	private boolean _animating;
	private int _animFrame;
	public int[] slots = new int[15];

	/**
	 * Both bases come from row 1, slot 0, which gives x 456 and y scrollBase - 152.
	 */
	public static int getBaseX() {
		return OFFSETS_X[1][0];
	}

	public static int getBaseY() {
		return GameState.scrollBase - OFFSETS_Y[1][0];
	}

	/**
	 * Each slot takes the next one's value; slot 14 keeps its own, so that value ends up in both
	 * 13 and 14.
	 */
	public final void shiftSlots() {
		for (int i = 0; i < 14; i++) {
			this.slots[i] = this.slots[i + 1];
		}
	}

	public final void startAnimation(final boolean animating) {
		this._animating = animating;
		this._animFrame = 1;
	}

	/**
	 * Copies the level's queue table up to its first -1 or 15 entries, leaving the other slots at
	 * -1, then stops any animation and zeroes both gear angles.
	 */
	public final void loadLevel(final int level) {
		for (int i = 0; i < 15; i++) {
			this.slots[i] = -1;
		}
		for (int j = 0; j < 15
				&& com.game.CeramicDestroyer.levels.ImageLevelTables.queueTables[level][j] != -1; j++) {
			this.slots[j] = com.game.CeramicDestroyer.levels.ImageLevelTables.queueTables[level][j];
		}
		this._animating = false;
		GameState.gearRotation = 0;
		GameState.smallGearRotation = 0;
	}

	public final void draw() {
		if (this._animating) {
			// Over frames 1 to 7 every item is lowered by (7 - frame) * 4, which is 24 pixels at
			// frame 1 and 0 at frame 7; the head also grows from 0.57 to 0.99 scale while the rest
			// stay at 0.5.
			for (int i = 0; i < 6; i++) {
				if (this.slots[i] != -1) {
					if (i == 0) {
						com.dalretec.gbd.Engine.graphics
								.drawSprite(SPRITE_IDS[this.slots[i]],
										OFFSETS_X[this.slots[i]][i],
										GameState.scrollBase
												- OFFSETS_Y[this.slots[i]][i]
												+ (7 - this._animFrame) * 4, 2,
										1.0f, 0.5f + this._animFrame * 0.07f,
										0.5f + this._animFrame * 0.07f, 0.0f,
										false);
					} else {
						com.dalretec.gbd.Engine.graphics
								.drawSprite(SPRITE_IDS[this.slots[i]],
										OFFSETS_X[this.slots[i]][i],
										GameState.scrollBase
												- OFFSETS_Y[this.slots[i]][i]
												+ (7 - this._animFrame) * 4, 2,
										1.0f, 0.5f, 0.5f, 0.0f, false);
					}
				}
			}
			// Reaching frame 8 ends the animation, so the next call draws the still layout.
			if (++this._animFrame == 8) {
				this.startAnimation(false);
			}
			GameState.gearRotation += 10;
			GameState.smallGearRotation -= 10;
		} else {
			for (int j = 0; j < 6; j++) {
				if (this.slots[j] != -1) {
					if (j == 0) {
						com.dalretec.gbd.Engine.graphics.drawSprite(SPRITE_IDS[this.slots[j]],
								OFFSETS_X[this.slots[j]][j], GameState.scrollBase
										- OFFSETS_Y[this.slots[j]][j], 3);
					} else {
						com.dalretec.gbd.Engine.graphics.drawSprite(SPRITE_IDS[this.slots[j]],
								OFFSETS_X[this.slots[j]][j], GameState.scrollBase
										- OFFSETS_Y[this.slots[j]][j], 3, 1.0f,
								0.5f, 0.5f, 0.0f, false);
					}
				}
			}
		}
		// The gears are drawn on every call but turn only while animating.
		com.dalretec.gbd.Engine.graphics.drawSprite(226, 420, GameState.scrollBase, 2, 1.0f,
				1.0f, 1.0f, GameState.gearRotation, false);
		com.dalretec.gbd.Engine.graphics.drawSprite(227, 428, GameState.scrollBase - 33, 2, 1.0f,
				1.0f, 1.0f, GameState.smallGearRotation, false);
	}

	public final void setHead(final int item) {
		this.slots[0] = item;
	}

	public final int getHead() {
		return this.slots[0];
	}

	public final boolean isHeadEmpty() {
		return this.slots[0] == -1;
	}

	/**
	 * Returns the first -1 slot, or 0 when all 15 slots are filled.
	 */
	public final int findEmptySlot() {
		for (int i = 0; i < 15; i++) {
			if (this.slots[i] == -1) {
				return i;
			}
		}
		return 0;
	}
}
