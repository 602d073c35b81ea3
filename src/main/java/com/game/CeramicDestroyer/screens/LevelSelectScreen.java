/*
 * Draws a world's twenty-level grid and turns taps into a chosen stage. reset() copies the world
 * and clears the row slides, the pulse and the selection. update() then runs once per frame: it
 * draws each slot at a position blended by its row's slideProgress, advances the slides and the
 * pulse, and reads ParticleBurst.advance to switch screens. onTouch and onKeyUp only start
 * ParticleBurst effects (0 for going back, 1 for a level) and set leaving or selectedLevel. The
 * screen change itself happens in a later update, when advance returns that id.
 */
package com.game.CeramicDestroyer.screens;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

public final class LevelSelectScreen implements InputHandler {

    /**
     * Frames for digits 0 to 9, indexed by digit value; here they are used only for the world
     * number.
     */
    private static final int[] digitFrames = {75, 76, 77, 78, 79, 80, 81, 82, 83, 84};

    /**
     * Resting (x, y) of each of the 20 slots, row by row with four slots per row, so index >> 2
     * picks the row whose slide moves the slot. Taps are tested against these positions.
     */
    private static final int[][] leftSlots = {
            {66, 183}, {182, 183}, {298, 183}, {416, 183},
            {66, 298}, {182, 298}, {298, 298}, {416, 298},
            {66, 409}, {182, 409}, {298, 409}, {416, 409},
            {66, 522}, {182, 522}, {298, 522}, {416, 522},
            {66, 636}, {182, 636}, {298, 636}, {416, 636}
    };
    /**
     * Start positions: the same rows as leftSlots but 500 further right. Only the x values are
     * read.
     */
    private static final int[][] rightSlots = {
            {566, 183}, {682, 183}, {798, 183}, {916, 183},
            {566, 298}, {682, 298}, {798, 298}, {916, 298},
            {566, 409}, {682, 409}, {798, 409}, {916, 409},
            {566, 522}, {682, 522}, {798, 522}, {916, 522},
            {566, 636}, {682, 636}, {798, 636}, {916, 636}
    };

    /**
     * Digit frames 0 to 9 for the level numbers inside the slots.
     */
    private static final int[] levelDigitFrames = {120, 121, 122, 123, 124, 125, 126, 127, 128, 129};

    /**
     * Levels of this world are stages world * 20 to world * 20 + 19.
     */
    private int world;
    /**
     * Slot index 0 to 19 chosen by a tap, or -1 when none is chosen. The chosen slot is left out
     * of the drawing loop and gives the stage when effect 1 is returned.
     */
    private int selectedLevel;
    /**
     * One slide value per row of four slots: 0 is at rightSlots, 1 at leftSlots, and 2 is 500
     * further left. Entry uses 0 to 1 and leaving uses 1 to 2.
     */
    private float[] slideProgress;
    private boolean leaving;
    /**
     * Digits of the level number being drawn, recomputed from world on every update.
     */
    private int hundredsDigit;
    private int tensDigit;
    private int onesDigit;
    /**
     * Scale of the pulsing frame 314, which swings between 0.8 and about 1.0 as pulseState goes 0
     * (grow), 1 (hold), 2 (shrink).
     */
    private float pulseScale;
    private float pulseTimer;
    private int pulseState;

    public LevelSelectScreen() {
        slideProgress = new float[5];
    }

    /**
     * True only while the fourth row sits exactly at 1.0, which the entry loop reaches by
     * clamping. Until then taps and Back are ignored; the exit loop moves it past 1.0 once row 2
     * is beyond 1.3.
     */
    private boolean isPanelOpen() {
        return slideProgress[3] == 1.0f;
    }

    public final void reset() {
        // The world shown is taken from GameState.world when the screen opens.
        world = GameState.world;
        ParticleBurst.stop();
        // -1 so that every slot is drawn until a level is tapped.
        selectedLevel = -1;
        for (int index = 0; index < 5; index++) {
            slideProgress[index] = 0.0f;
        }
        leaving = false;
        // The pulse starts at its low end in the growing state.
        pulseScale = 0.8f;
        pulseTimer = 0.0f;
        pulseState = 0;
    }

    @Override
    public final void update(float delta) {
        Engine.graphics.drawSprite(8, 240, 400, 0);
        Engine.graphics.drawSprite(74, 220, 97, 1);
        // The world number is shown 1-based: world 0 draws digitFrames[1].
        Engine.graphics.drawSprite(digitFrames[world + 1], 332, 93, 1);

        // Level numbers of this world start right after world * 20
        hundredsDigit = (world * 20) / 100;
        // Example: world 2 gives 40, so hundreds 0, tens 4, ones 0; world 5 gives 100, so 1, 0, 0.
        tensDigit = ((world * 20) / 10) - (hundredsDigit * 10);
        onesDigit = (world * 20) - (hundredsDigit * 100) - (tensDigit * 10);

        for (int index = 0; index < 20; index++) {
            // The digits are advanced before drawing, so slot 0 shows world * 20 + 1 and slot 19
            // shows world * 20 + 20. A carry ripples from ones to tens to hundreds, so 99 plus one
            // becomes 1, 0, 0.
            onesDigit++;
            if (onesDigit >= 10) {
                onesDigit = 0;
                tensDigit++;
                if (tensDigit >= 10) {
                    tensDigit = 0;
                    hundredsDigit++;
                }
            }

            // The digits still advance for the selected slot so that later slots stay correct;
            // only its drawing is skipped.
            if (selectedLevel != index) {
                // x = right + (left - right) * progress, where left - right is -500. Row progress
                // 0.5 puts slot 0 at 566 - 250 - 2 = 314.
                Engine.graphics.drawSprite(118,
                        rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) - 2.0f,
                        leftSlots[index][1] + 0,
                        1);

                // Levels up to unlockedLevels[world] are unlocked, and the one at that index is the
                // newest playable level. Higher levels show the locked frame 288.
                if (index <= GameState.unlockedLevels[world]) {
                    // Digits sit 12 above the slot centre: three digits at -16, 0 and +16, two at
                    // -8 and +8, and a single digit centred. Leading zeros are never drawn.
                    if (hundredsDigit > 0) {
                        Engine.graphics.drawSprite(levelDigitFrames[hundredsDigit],
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) - 16.0f,
                                (leftSlots[index][1] - 12) + 0,
                                1);
                        Engine.graphics.drawSprite(levelDigitFrames[tensDigit],
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]),
                                (leftSlots[index][1] - 12) + 0,
                                1);
                        Engine.graphics.drawSprite(levelDigitFrames[onesDigit],
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) + 16.0f,
                                (leftSlots[index][1] - 12) + 0,
                                1);
                    } else if (tensDigit > 0) {
                        Engine.graphics.drawSprite(levelDigitFrames[tensDigit],
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) - 8.0f,
                                (leftSlots[index][1] - 12) + 0,
                                1);
                        Engine.graphics.drawSprite(levelDigitFrames[onesDigit],
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) + 8.0f,
                                (leftSlots[index][1] - 12) + 0,
                                1);
                    } else {
                        Engine.graphics.drawSprite(levelDigitFrames[onesDigit],
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]),
                                (leftSlots[index][1] - 12) + 0,
                                1);
                    }

                    for (int slot = 0; slot < 3; slot++) {
                        // GameState.stars holds those earned for each stage. Three slots at -18, 0 and +18
                        // are filled up to that count.
                        if (slot < GameState.stars[(world * 20) + index]) {
                            // Frame 131 marks an earned star and frame 130 an empty place, both 18
                            // below the slot centre.
                            Engine.graphics.drawSprite(131,
                                    rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) + ((slot - 1) * 18),
                                    (leftSlots[index][1] + 18) + 0,
                                    1);
                        } else {
                            Engine.graphics.drawSprite(130,
                                    rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]) + ((slot - 1) * 18),
                                    (leftSlots[index][1] + 18) + 0,
                                    1);
                        }
                    }

                    // A best score of 0 marks a level never cleared. It gets frame 314, drawn 38
                    // above the slot and scaled by pulseScale on both axes.
                    if (GameState.bestScores[(world * 20) + index] == 0) {
                        Engine.graphics.drawSprite(314,
                                rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]),
                                (leftSlots[index][1] + 0) - 38,
                                1,
                                1.0f,
                                pulseScale,
                                pulseScale,
                                0.0f);
                    }
                } else {
                    Engine.graphics.drawSprite(288,
                            rightSlots[index][0] + ((leftSlots[index][0] - rightSlots[index][0]) * slideProgress[index >> 2]),
                            leftSlots[index][1] + 0,
                            1);
                }
            }
        }

        // Frame 87 at (402, 760) is the tap target that starts effect 0; it is hidden while effect
        // 0 runs.
        if (ParticleBurst.getActiveEffect() != 0) {
            Engine.graphics.drawSprite(87, 402, 760, 1);
        }

        ParticleBurst.updateParticles(delta);

        // The value advance returns picks the next screen: 0 goes to screen 3, 1 stores the chosen
        // stage and goes to screen 2, and anything else keeps this screen.
        switch (ParticleBurst.advance(delta)) {
            case 0:
                GameHost.screenManager.setScreen(3);
                break;
            case 1:
                // Example: world 3 and slot 4 give stage 64.
                GameState.stage = (world * 20) + selectedLevel;
                GameHost.screenManager.setScreen(2);
                GameHost.moreGames.reset();
                break;
            default:
                break;
        }

        // Rows slide in one after another; when leaving they slide on out
        if (!leaving) {
            // Row 0 starts at once, and each later row waits until the row before it passes 0.3.
            // At 2.5 per second a row takes 0.4 s, and the next row starts 0.12 s after the one
            // before.
            for (int index = 0; index < 5; index++) {
                if (index == 0) {
                    if (slideProgress[index] < 1.0f) {
                        slideProgress[index] += delta * 2.5f;
                        if (slideProgress[index] >= 1.0f) {
                            // Clamping to exactly 1.0 is what isPanelOpen tests for.
                            slideProgress[index] = 1.0f;
                        }
                    }
                } else {
                    if (slideProgress[index] < 1.0f && slideProgress[index - 1] > 0.3f) {
                        slideProgress[index] += delta * 2.5f;
                        if (slideProgress[index] >= 1.0f) {
                            slideProgress[index] = 1.0f;
                        }
                    }
                }
            }
        } else {
            // Leaving reuses the stagger with a threshold of 1.3 and stops near 2.0, which puts
            // each row 500 left of its resting x. Values are not clamped here, so they can pass
            // 2.0 by one frame's step.
            for (int index = 0; index < 5; index++) {
                if (index == 0) {
                    if (slideProgress[index] < 2.0f) {
                        slideProgress[index] += delta * 2.5f;
                    }
                } else {
                    if (slideProgress[index] < 2.0f && slideProgress[index - 1] > 1.3f) {
                        slideProgress[index] += delta * 2.5f;
                    }
                }
            }
        }

        // pulseScale grows at 0.4 per second from 0.8 to 1.0, which takes 0.5 s. It then holds for
        // just over 0.2 s and shrinks back over about 0.5 s.
        switch (pulseState) {
            case 0:
                pulseScale += 0.4f * delta;
                if (pulseScale >= 1.0f) {
                    pulseState = 1;
                }
                break;
            case 1:
                pulseTimer += delta;
                if (pulseTimer > 0.2f) {
                    pulseTimer = 0.0f;
                    pulseState = 2;
                }
                break;
            case 2:
                pulseScale -= 0.4f * delta;
                if (pulseScale <= 0.8f) {
                    pulseState = 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        // onTouch and onKeyUp share this lock, so a tap and a Back release never run their bodies
        // at the same time.
        synchronized (this) {
            // Every ACTION_DOWN is consumed, even before the panel is open; other actions are
            // passed on.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isPanelOpen()) {
                    int touchX = (int) event.getX();
                    int touchY = (int) event.getY();

                    // The back target and the slots are both tested on the same tap.
                    if (SpriteSheet.hitTest(touchX, touchY, 4, 4, 4, 4, 87, 402, 760)) {
                        leaving = true;
                        ParticleBurst.start(0, 402, 760, 0.8f, 7);
                    }

                    // Unlocked slots run from 0 to unlockedLevels[world] without gaps, so the loop
                    // stops at the first locked one. Hit tests use leftSlots, the resting
                    // position, which the rows hold while the panel is open.
                    for (int index = 0; index < 20; index++) {
                        if (index > GameState.unlockedLevels[world]) {
                            break;
                        }
                        if (SpriteSheet.hitTest(touchX, touchY, 4, 4, 4, 4, 118, leftSlots[index][0], leftSlots[index][1] + 0)) {
                            // selectedLevel only changes while ParticleBurst is idle.
                            if (ParticleBurst.isIdle()) {
                                selectedLevel = index;
                            }
                            ParticleBurst.start(1, leftSlots[index][0], leftSlots[index][1] + 0, 0.75f, 5);
                            // Only the first slot hit counts.
                            break;
                        }
                    }
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are not consumed; Back is handled on release.
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        synchronized (this) {
            // Back acts like tapping frame 87, but only once the panel is open; it is consumed
            // either way.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isPanelOpen()) {
                    ParticleBurst.start(0, 402, 760, 0.8f, 7);
                    leaving = true;
                }
                return true;
            }
            return false;
        }
    }
}
