/*
 * Counts the breakable terrain pixels and the broken ones, turns them into a whole percentage and
 * draws a meter whose shown value climbs toward that percentage one point at a time. countTotal
 * must run before updatePercent because the total is the divisor. increaseBroken adds to the
 * broken count, and updatePercent recomputes the percentage and keeps the previous one for
 * getGain. update both advances the counter and draws the gears, bar and digits.
 */
package com.game.CeramicDestroyer.effects;

public final class LevelProgress {

	/**
	 * Digit sprites for 0 to 9, indexed by each decimal digit.
	 */
	private static final int[] FRAMES = new int[] { 276, 277, 278, 279, 280,
			281, 282, 283, 284, 285 };
	private int _brokenCount;
	private int _totalCount;
	private int _percent;
	/**
	 * The shown percentage is kept as three separate digits so that update can pick sprites
	 * without dividing.
	 */
	private int _hundreds;
	private int _tens;
	private int _units;
	private int _lastPercent;
	private int _displayedPercent;
	private float _elapsed;
	private float _gearRotation;
	private float _smallGearRotation;

	/**
	 * _percent and _totalCount are left unchanged.
	 */
	public final void reset() {
		this._brokenCount = 0;
		this._lastPercent = 0;
		this._displayedPercent = 0;
		this._elapsed = 0.0f;
		this._hundreds = 0;
		this._tens = 0;
		this._units = 0;
		this._gearRotation = 30.0f;
		this._smallGearRotation = 0.0f;
	}

	public final void update(final float deltaTime) {
		// count the displayed percentage up towards the real one
		if (this._displayedPercent < this._percent) {
			this._elapsed += deltaTime;
			// The display steps one point each time more than 0.05 s has passed.
			if (this._elapsed > 0.05f) {
				this._elapsed = 0.0f;
				// Digits carry like an odometer: stepping from 99, units and tens wrap to 0 and
				// hundreds becomes 1.
				this._displayedPercent++;
				this._units++;
				if (this._units >= 10) {
					this._units -= 10;
					this._tens++;
					if (this._tens >= 10) {
						this._tens -= 10;
						this._hundreds++;
					}
				}
				this._gearRotation += 10.0f;
				this._smallGearRotation -= 10.0f;
			}
		}
		com.dalretec.gbd.Engine.graphics.drawSprite(226, 60, GameState.scrollBase, 2, 1.0f,
				1.0f, 1.0f, this._gearRotation, false);
		com.dalretec.gbd.Engine.graphics.drawSprite(227, 52, -33 + GameState.scrollBase, 2, 1.0f,
				1.0f, 1.0f, this._smallGearRotation, false);
		com.dalretec.gbd.Engine.graphics.drawSprite(273, 0, GameState.scrollBase, 2);
		// The bar rises 1.3 pixels per point, from y scrollBase + 130 at 0% to scrollBase at 100%.
		com.dalretec.gbd.Engine.graphics.drawSprite(274, 0.0f, -130.0f * this._displayedPercent
				/ 100.0f + (GameState.scrollBase + 130), 2);
		com.dalretec.gbd.Engine.graphics.drawSprite(275, 0, GameState.scrollBase, 2);
		int _scrollBase = GameState.scrollBase - 155;
		// Leading zero digits are dropped and the rest re-centred: 7 draws one digit at x 19 and
		// sprite 286 at 32, while 37 draws digits at 14 and 24 and 286 at 37.
		if (this._hundreds != 0) {
			com.dalretec.gbd.Engine.graphics.drawSprite(FRAMES[this._hundreds], 9, _scrollBase, 2);
			com.dalretec.gbd.Engine.graphics
					.drawSprite(FRAMES[this._tens], 19, _scrollBase, 2);
			com.dalretec.gbd.Engine.graphics
					.drawSprite(FRAMES[this._units], 29, _scrollBase, 2);
			com.dalretec.gbd.Engine.graphics.drawSprite(286, 42, _scrollBase, 2);
		} else if (this._tens != 0) {
			com.dalretec.gbd.Engine.graphics
					.drawSprite(FRAMES[this._tens], 14, _scrollBase, 2);
			com.dalretec.gbd.Engine.graphics.drawSprite(FRAMES[this._units], 24, _scrollBase, 2);
			com.dalretec.gbd.Engine.graphics.drawSprite(286, 37, _scrollBase, 2);
		} else {
			com.dalretec.gbd.Engine.graphics
					.drawSprite(FRAMES[this._units], 19, _scrollBase, 2);
			com.dalretec.gbd.Engine.graphics.drawSprite(286, 32, _scrollBase, 2);
		}
	}

	public final void countTotal(com.dalretec.gbd.graphics.Pixmap image) {
		final int width = image.getWidth();
		final int height = image.getHeight();
		this._totalCount = 0;
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {
				// Only pixels whose low byte is above GameState.alphaThreshold count as breakable.
				if ((0xFF & image.getPixel(i, j)) > GameState.alphaThreshold) {
					this._totalCount++;
				}
			}
		}
	}

	public final void increaseBroken() {
		this._brokenCount++;
	}

	public final void updatePercent() {
		this._lastPercent = this._percent;
		// Integer division truncates, so 37 broken of 120 gives 30; a zero total throws
		// ArithmeticException.
		this._percent = this._brokenCount * 100 / this._totalCount;
	}

	public final int getPercent() {
		return this._percent;
	}

	public final int getBroken() {
		return this._brokenCount;
	}

	public final int getRemaining() {
		return this._totalCount - this._brokenCount;
	}

	public final int getGain() {
		// Gives 70% of the latest rise, truncated: a 10-point rise yields 7 and a 1-point rise
		// yields 0.
		return (int) (0.7f * (this._percent - this._lastPercent));
	}
}
