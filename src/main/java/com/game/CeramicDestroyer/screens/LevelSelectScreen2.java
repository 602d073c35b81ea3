/*
 * Shows eight level pages side by side on a strip 480 pixels per page, which the player drags or
 * flicks, with a play button for the page in view and a back button. reset() totals stars and best
 * scores per page from GameState. update() draws the strip at scrollOffset, eases it toward
 * currentPage while snapping, and changes screen when ParticleBurst reports that a button's press
 * effect has ended. onTouch() moves the strip, picks the page on release and starts a button's
 * effect; the effect's end, not the touch, triggers the screen change.
 */
package com.game.CeramicDestroyer.screens;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

public final class LevelSelectScreen2 implements InputHandler {
    /**
     * Index 0 is the play button and index 1 the back button; the position, scale and particle
     * tables below use the same indices.
     */
    private static final int[] buttonSprites = {72, 87};
    private static final int[][] buttonPositions = {{240, 378}, {402, 760}};
    private static final float[] buttonScales = {1.8f, 0.8f};
    private static final int[] particleCounts = {18, 7};
    /**
     * Each ten-entry digit table maps a digit 0–9 to a sprite id, either for DigitRenderer or for
     * drawing directly.
     */
    private static final int[] pageNumberDigits = {75, 76, 77, 78, 79, 80, 81, 82, 83, 84};
    private static final int[] starDigits = {88, 89, 90, 91, 92, 93, 94, 95, 96, 97};
    private static final int[] scoreDigits = {101, 102, 103, 104, 105, 106, 107, 108, 109, 110};
    /**
     * Panel sprite for each page, indexed by page 0–7.
     */
    private static final int[] pageSprites = {111, 112, 114, 113, 115, 116, 117, 259};
    private static final int[] costDigits = {289, 290, 291, 292, 293, 294, 295, 296, 297, 298};
    private static final int[] coinDigits = {300, 301, 302, 303, 304, 305, 306, 307, 308, 309};
    /**
     * True after a release while update() eases the strip toward currentPage; a new press clears
     * it.
     */
    private boolean snapping;
    private int[] starsPerPage = new int[8];
    private int scorePerPage[] = new int[8];
    private int currentPage;
    /**
     * Screen x of page 0's centre; page i is drawn at i*480 + scrollOffset, so 240 - p*480 centres
     * page p.
     */
    private int scrollOffset;
    private int rowY;
    /**
     * Press point, compared with the release point to tell a tap (under 30 px each way) from a
     * drag.
     */
    private int tapX;
    private int tapY;
    /**
     * touchStartX and scrollStart anchor a drag, so the strip moves by exactly the finger's x
     * travel since the press.
     */
    private int touchStartX;
    private int scrollStart;
    private int totalStars;
    /**
     * Press time in ms, used for the 500 ms tap limit and for the flick speed test.
     */
    private long touchStartTime;

    /**
     * Fills the starting page and the per-page totals that update() and onTouch() read; nothing
     * else fills them.
     */
    public final void reset() {
        this.totalStars = 0;
        // GameState.world holds the page index here, and each page is 480 pixels wide. The offset
        // centres that page, so page 2 gives 240 - 960 = -720.
        this.currentPage = GameState.world;
        this.scrollOffset = 240 - (this.currentPage * 480);
        this.rowY = buttonPositions[0][1];
        this.snapping = false;
        ParticleBurst.stop();
        for (int i = 0; i < 8; i++) {
            this.starsPerPage[i] = 0;
            this.scorePerPage[i] = 0;
            // Each page sums 20 consecutive slots of stars and bestScores, so both
            // arrays must hold at least 160 entries.
            for (int j = 0; j < 20; j++) {
                this.starsPerPage[i] = this.starsPerPage[i] + GameState.stars[(i * 20) + j];
                this.scorePerPage[i] = this.scorePerPage[i] + GameState.bestScores[(i * 20) + j];
            }
            // totalStars is the value each page's threshold is compared against to unlock that
            // page.
            this.totalStars += this.starsPerPage[i];
        }
    }

    @Override
    public final void update(float deltaTime) {
        Engine.graphics.drawSprite(8, 240, 400, 0);
        Engine.graphics.drawSprite(74, 220, 120, 1);
        // currentPage + 1 indexes a 10-entry table, so the page index must stay between 0 and 8;
        // the touch code keeps it between 0 and 7.
        Engine.graphics.drawSprite(pageNumberDigits[this.currentPage + 1], 332, 116, 1);
        // A page's panel, scores or lock cost are drawn only while the play button's effect is not
        // running, so the strip disappears once play is pressed.
        for (int i = 0; i < 8; i++) {
            if (ParticleBurst.getActiveEffect() != 0) {
                Engine.graphics.drawSprite(72, (i * 480) + this.scrollOffset + 7, this.rowY, 1);
                if (i != 7) {
                    // Pages 0–6 are unlocked once totalStars reaches their threshold. An unlocked
                    // page shows its best-score sum and a star line, and a locked one shows its
                    // star cost.
                    if (this.totalStars >= GameState.thresholds[i]) {
                        Engine.graphics.drawSprite(pageSprites[i], (i * 480) + this.scrollOffset, 327, 2);
                        Engine.graphics.drawSprite(100, (i * 480) + this.scrollOffset + (186 - buttonPositions[0][0]), 479, 2);
                        DigitRenderer.drawNumberAt(this.scorePerPage[i], (i * 480) + this.scrollOffset + (238 - buttonPositions[0][0]), 479, scoreDigits, 2);
                        // The star count is drawn as at most two digits, so a page total must stay
                        // under 100. A single digit is drawn where the ones digit of a two-digit
                        // count would go.
                        if (this.starsPerPage[i] >= 10) {
                            Engine.graphics.drawSprite(starDigits[this.starsPerPage[i] / 10], (i * 480) + this.scrollOffset + (167 - buttonPositions[0][0]), 431, 2);
                            Engine.graphics.drawSprite(starDigits[this.starsPerPage[i] % 10], (i * 480) + this.scrollOffset + (192 - buttonPositions[0][0]), 431, 2);
                        } else {
                            Engine.graphics.drawSprite(starDigits[this.starsPerPage[i]], (i * 480) + this.scrollOffset + (192 - buttonPositions[0][0]), 431, 2);
                        }
                        Engine.graphics.drawSprite(98, (i * 480) + this.scrollOffset + (212 - buttonPositions[0][0]), 431, 2);
                        Engine.graphics.drawSprite(94, (i * 480) + this.scrollOffset + (234 - buttonPositions[0][0]), 431, 2);
                        Engine.graphics.drawSprite(88, (i * 480) + this.scrollOffset + (259 - buttonPositions[0][0]), 431, 2);
                        Engine.graphics.drawSprite(99, (i * 480) + this.scrollOffset + (309 - buttonPositions[0][0]), 431, 2);
                    } else {
                        Engine.graphics.drawSprite(287, (i * 480) + this.scrollOffset + 2, 350, 2);
                        Engine.graphics.drawSprite(311, ((i * 480) + this.scrollOffset) - 38, 450, 2);
                        Engine.graphics.drawSprite(310, (((i * 480) + this.scrollOffset) - 38) + 34, 454, 2);
                        DigitRenderer.drawNumberAt(GameState.thresholds[i], (((i * 480) + this.scrollOffset) - 38) + 44, 454, costDigits, 2);
                        Engine.graphics.drawSprite(312, (i * 480) + this.scrollOffset + 2, 488, 2);
                    }
                } else {
                    // Page 7 never offers play, because onTouch() rejects it, so it always shows
                    // its panel with the cost from thresholds[7].
                    Engine.graphics.drawSprite(pageSprites[i], (i * 480) + this.scrollOffset, 327, 2);
                    Engine.graphics.drawSprite(260, (((i * 480) + this.scrollOffset) + (309 - buttonPositions[0][0])) - 63, 472, 2);
                    Engine.graphics.drawSprite(311, ((i * 480) + this.scrollOffset) - 38, 426, 2);
                    Engine.graphics.drawSprite(310, (((i * 480) + this.scrollOffset) - 38) + 34, 430, 2);
                    DigitRenderer.drawNumberAt(GameState.thresholds[i], (((i * 480) + this.scrollOffset) - 38) + 44, 430, costDigits, 2);
                }
            }
            // Page dots are 42 px apart starting at x=96, and the current page's dot uses a
            // different sprite.
            if (this.currentPage == i) {
                Engine.graphics.drawSprite(85, (i * 42) + 96, 670, 1);
            } else {
                Engine.graphics.drawSprite(86, (i * 42) + 96, 670, 1);
            }
            // The star total at the bottom is redrawn on every pass of this loop.
            Engine.graphics.drawSprite(311, 30, 760, 1);
            Engine.graphics.drawSprite(310, 64, 764, 1);
            DigitRenderer.drawNumberAt(this.totalStars, 74, 764, coinDigits, 1);
        }
        // The back button is hidden while its own press effect plays.
        if (ParticleBurst.getActiveEffect() != 1) {
            Engine.graphics.drawSprite(87, buttonPositions[1][0], buttonPositions[1][1], 1);
        }
        ParticleBurst.updateParticles(deltaTime);
        // Snapping moves the strip at 1000 px/s toward 240 - currentPage*480 and clamps on
        // overshoot. With currentPage 1 and scrollOffset -300 the sum is 180, so a 0.016 s frame
        // adds 16 to give -284, and this repeats until the offset reaches -240.
        if (this.snapping) {
            if (this.scrollOffset + (this.currentPage * 480) < 240) {
                this.scrollOffset = (int) (this.scrollOffset + (deltaTime * 1000.0f));
                if (this.scrollOffset + (this.currentPage * 480) > 240) {
                    this.scrollOffset = 240 - (this.currentPage * 480);
                }
            }
            // The clamp in the first branch leaves the sum at most 240, so only one direction
            // moves in a frame.
            if (this.scrollOffset + (this.currentPage * 480) > 240) {
                this.scrollOffset = (int) (this.scrollOffset - (deltaTime * 1000.0f));
                if (this.scrollOffset + (this.currentPage * 480) < 240) {
                    this.scrollOffset = 240 - (this.currentPage * 480);
                }
            }
        }
        // Switch on the button whose press effect has finished: 0 opens the chosen level (screen
        // 4), 1 goes back to screen 1. Either way the page is stored back into GameState.world.
        switch (ParticleBurst.advance(deltaTime)) {
            case 0:
                GameState.world = this.currentPage;
                GameHost.screenManager.setScreen(4);
                return;
            case 1:
                GameState.world = this.currentPage;
                GameHost.screenManager.setScreen(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        synchronized (this) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                this.touchStartTime = System.currentTimeMillis();
                this.touchStartX = touchX;
                this.scrollStart = this.scrollOffset;
                this.snapping = false;
                // Pass 0 records the tap point. Pass 1 tests the back button with a 4-px margin
                // and starts its effect, which update() later turns into the screen change.
                for (int i = 0; i < 2; i++) {
                    switch (i) {
                        case 0:
                            this.tapX = touchX;
                            this.tapY = touchY;
                            break;
                        default:
                            if (SpriteSheet.hitTest(touchX, touchY, 4, 4, 4, 4, buttonSprites[1], buttonPositions[1][0], buttonPositions[1][1])) {
                                ParticleBurst.start(1, buttonPositions[1][0], buttonPositions[1][1], buttonScales[1], particleCounts[1]);
                                break;
                            }
                            break;
                    }
                }
            }
            // Dragging works only while no press effect runs. The strip is held between -3280,
            // where page 7's centre is at x=80, and 400, where page 0's centre is at x=400.
            if (event.getAction() == MotionEvent.ACTION_MOVE && ParticleBurst.isIdle()) {
                this.scrollOffset = this.scrollStart - (this.touchStartX - ((int) event.getX()));
                if (this.scrollOffset < -3280) {
                    this.scrollOffset = -3280;
                }
                if (this.scrollOffset >= 400) {
                    this.scrollOffset = 400;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Play starts only for a short tap on the play button: released within 30 px of
                // the press and under 500 ms, on an unlocked page from 0 to 6. Returning here
                // leaves snapping off.
                if (SpriteSheet.hitTest((int) event.getX(), (int) event.getY(), 4, 4, 4, 4, buttonSprites[0], buttonPositions[0][0], buttonPositions[0][1])
                        && Math.abs(event.getX() - this.tapX) < 30.0f && Math.abs(event.getY() - this.tapY) < 30.0f
                        && System.currentTimeMillis() - this.touchStartTime < 500
                        && this.currentPage != 7 && this.totalStars >= GameState.thresholds[this.currentPage]) {
                    ParticleBurst.start(0, buttonPositions[0][0], buttonPositions[0][1], buttonScales[0], particleCounts[0]);
                    return true;
                }
                // Otherwise the release chooses the page and starts snapping.
                if (ParticleBurst.isIdle()) {
                    int dx = this.touchStartX - ((int) event.getX());
                    // dx is press x minus release x, so it is positive when the finger moved left.
                    // With dx 0 the page stays as it was, but snapping still starts.
                    if (dx != 0) {
                        // a slow drag snaps to the page in view, a quick flick turns one page
                        if (Math.abs((100 * (System.currentTimeMillis() - this.touchStartTime)) / dx) >= 90) {
                            int page = 0;
                            // Chooses the first page whose left edge lies in 0..479 on screen; if
                            // none does, page ends at 8.
                            while (page < 8 && (this.scrollOffset + (page * 480) < 0 || this.scrollOffset + (page * 480) >= 480)) {
                                page++;
                            }
                            this.currentPage = page;
                        } else if (dx < 0) {
                            if (this.currentPage > 0) {
                                this.currentPage--;
                            }
                        } else if (this.currentPage < 7) {
                            this.currentPage++;
                        }
                    }
                    this.snapping = true;
                }
            }
            // Down, move and up are all consumed, even when nothing was hit.
            return event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean processed = true;
        synchronized (this) {
            // BACK plays the back button's effect, and update() leaves when that effect ends;
            // other keys are not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ParticleBurst.start(1, buttonPositions[1][0], buttonPositions[1][1], buttonScales[1], particleCounts[1]);
            } else {
                processed = false;
            }
        }
        return processed;
    }
}
