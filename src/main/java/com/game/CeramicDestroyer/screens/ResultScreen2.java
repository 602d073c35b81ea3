/*
 * Shows a panel of up to four info icons with a next/close button, in one of three modes set
 * through the static setMode() before display. In modes 0 and 1 the icons sit on a strip 480
 * pixels apart, and each tap slides the next one in, as far as unlockedLevels[0] allows. Mode 2
 * shows only the current stage's icon and slides the whole panel in from the right after 1.3 s. A
 * tap starts a ParticleBurst on the button, and when that effect ends with done set, update()
 * closes the panel; BACK closes it as soon as the slide is over.
 */
package com.game.CeramicDestroyer.screens;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

public final class ResultScreen2 implements InputHandler {
    private static final int[] iconSprites = {236, 237, 238, 239};
    private float buttonScale;
    private boolean done;
    private float elapsed;
    /**
     * Static, so the mode, icon and slide carry over between instances, and reset() leaves them
     * alone.
     */
    private static int iconIndex;
    /**
     * Fraction of a screen width, from 0 to 1, by which the panel or strip is pushed to the right.
     */
    private static float slideOffset;
    private static int mode;
    private static int offsetY;

    public static int getMode() {
        return mode;
    }

    /**
     * Mode 2 starts off-screen at slideOffset 1 and takes the stage as its icon, so
     * GameState.stage must be 0–3. Mode 1 opens at the stage's icon when the stage is below 4, and
     * mode 0 opens at the first icon.
     */
    public static void setMode(int newMode, int yOffset) {
        mode = newMode;
        offsetY = yOffset;
        if (mode == 2) {
            iconIndex = GameState.stage;
            slideOffset = 1.0f;
            return;
        }
        if (mode == 1 && GameState.stage < 4) {
            iconIndex = GameState.stage;
        } else {
            iconIndex = 0;
        }
        slideOffset = 0.0f;
    }

    @Override
    public final void update(float deltaTime) {
        if (slideOffset != 0.0f) {
            // Mode 2 waits until elapsed passes 1.3 s, then slides in at 2.8 widths per second
            // (about 0.36 s); the other modes glide at 1.5 per second (about 0.67 s).
            if (mode == 2) {
                this.elapsed += deltaTime;
                if (this.elapsed > 1.3f) {
                    slideOffset -= 2.8f * deltaTime;
                    if (slideOffset <= 0.0f) {
                        slideOffset = 0.0f;
                    }
                }
            } else {
                slideOffset -= 1.5f * deltaTime;
                if (slideOffset <= 0.0f) {
                    slideOffset = 0.0f;
                }
            }
        }
        if (mode != 2) {
            // offsetY shifts the whole panel vertically in modes 0 and 1; mode 2 ignores it.
            Engine.graphics.drawSprite(8, 240, offsetY + 400, 7);
            Engine.graphics.drawSprite(241, 240, offsetY + 49, 7);
            for (int i = 0; i < 4; i++) {
                // Icon i sits 480 px to the right of icon i-1, and the icon at iconIndex lands at
                // x=233 once slideOffset reaches 0. With iconIndex 1 and slideOffset 0.5, icon 1
                // is at 473 and icon 0 at -7.
                Engine.graphics.drawSprite(iconSprites[i], ((i - iconIndex) * 480) + 233 + (480.0f * slideOffset), offsetY + 380, 7);
            }
            if (!this.done) {
                Engine.graphics.drawSprite(240, 405, offsetY + 762, 7, 1.0f, this.buttonScale, this.buttonScale, 0.0f, false);
            }
        } else {
            Engine.graphics.drawSprite(8, 240.0f + (480.0f * slideOffset), 400.0f, 7);
            Engine.graphics.drawSprite(241, 240.0f + (480.0f * slideOffset), 49.0f, 7);
            Engine.graphics.drawSprite(iconSprites[iconIndex], 233.0f + (480.0f * slideOffset), 380.0f, 7);
            if (!this.done) {
                Engine.graphics.drawSprite(240, 405.0f + (480.0f * slideOffset), 762.0f, 7, 1.0f, this.buttonScale, this.buttonScale, 0.0f);
            }
        }
        // The button grows back over about 0.67 s after each tap resets buttonScale to 0.
        if (this.buttonScale < 1.0f && (this.buttonScale = this.buttonScale + (1.5f * deltaTime)) >= 1.0f) {
            this.buttonScale = 1.0f;
        }
        ParticleBurst.updateParticles(deltaTime);
        switch (ParticleBurst.advance(deltaTime)) {
            case 0:
                ParticleBurst.stop();
                // An effect that ends before done is set only stops the burst. Mode 0 returns to
                // screen 1; other modes clear the sub-state and move the more-games view to the
                // top of its parent, without changing screen.
                if (this.done) {
                    if (mode == 0) {
                        GameHost.screenManager.setSubState(0);
                        GameHost.screenManager.setScreen(1);
                        return;
                    } else {
                        GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
                        GameHost.screenManager.setSubState(0);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        boolean processed = false;
        synchronized (this) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Taps are taken only when the slide has finished and no effect is running, on the
                // button at (405, 762) with a 4-px margin.
                if (slideOffset == 0.0f && ParticleBurst.isIdle() && SpriteSheet.hitTest((int) event.getX(), (int) event.getY(), 4, 4, 4, 4, 240, 405, 762)) {
                    ParticleBurst.start(0, 405, 762, 1.0f, 8);
                    this.buttonScale = 0.0f;
                    if (mode == 2) {
                        GameState.tutorialSeen[GameState.stage] = 1;
                        this.done = true;
                    } else if (iconIndex < 3 && iconIndex < GameState.unlockedLevels[0] - 1) {
                        iconIndex++;
                        slideOffset = 1.0f;
                    } else {
                        this.done = true;
                    }
                }
                processed = true;
            }
        }
        return processed;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public final void reset() {
        ParticleBurst.stop();
        this.buttonScale = 1.0f;
        this.done = false;
        this.elapsed = 0.0f;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean processed = true;
        synchronized (this) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // BACK is always consumed but acts only once the slide has ended. It closes
                // without waiting for an effect, and it moves the more-games view to the bottom of
                // its parent rather than the top.
                if (slideOffset == 0.0f) {
                    GameHost.screenManager.setSubState(0);
                    GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    if (mode == 0) {
                        GameHost.screenManager.setScreen(1);
                    }
                    if (mode == 2) {
                        GameState.tutorialSeen[GameState.stage] = 1;
                    }
                }
            } else {
                processed = false;
            }
        }
        return processed;
    }
}
