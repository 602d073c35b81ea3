/*
 * Runs the main menu: it slides a panel of six buttons in from the right, waits for taps, plays a
 * particle burst on the tapped button and then acts on that button. updateAndDraw is called every
 * frame. It draws the panel, grows the toggle icons back to full size, draws and moves the
 * particles, and steps a three-state slide machine. onTouch starts bursts through the shared
 * static ParticleBurst. The action for a button runs only once its burst finishes, when
 * ParticleBurst.advance returns that button's index. show must run first, because it resets the
 * slide, the state and the burst.
 */
package com.game.CeramicDestroyer.screens;

import android.widget.RelativeLayout;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.ScreenManager;
import com.game.CeramicDestroyer.effects.GameState;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Pixmap;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

public final class MainMenu {
    /**
     * spriteIds and offSpriteIds are indexed by button 0..5. They differ only at 4 and 5, where
     * offSpriteIds gives the art for sound and music when they are off.
     */
    private static final int[] spriteIds = {133, 134, 135, 11, 12, 13};
    private static final int[] offSpriteIds = {133, 134, 135, 11, 15, 16};
    /**
     * These are button centres before shifting. Drawing adds baseY to y and slideOffset*480 to x.
     */
    private static final int[][] buttonPositions = {{236, 268}, {236, 391}, {236, 514}, {123, 648}, {240, 648}, {358, 648}};
    /**
     * burstScales and burstCounts are passed to ParticleBurst.start for each button: larger bursts
     * for the three big buttons, smaller ones for the round buttons. Counts must stay at or below
     * ParticleBurst's 18 slots.
     */
    private static final float[] burstScales = {1.2f, 1.2f, 1.2f, 0.5f, 0.5f, 0.5f};
    private static final int[] burstCounts = {10, 10, 10, 4, 4, 4};

    private boolean open;
    /**
     * state 0 slides in, 1 is idle and accepts touches, 2 slides out.
     */
    private int state;
    /**
     * slideOffset 1 places everything one 480-px screen width to the right, 0 in place and -1 one
     * width to the left.
     */
    private float slideOffset;
    /**
     * soundScale and musicScale are the toggle icons' draw scales. onTouch drops them to 0 and
     * updateAndDraw grows them back to 1.
     */
    private float soundScale;
    private float musicScale;
    private int baseY;

    private Pixmap topSprite;
    private Pixmap bottomSprite;

    /**
     * Disposes the pixmaps passed to setSprites, so setSprites must have run before any
     * screen-switching button completes.
     */
    private void releaseSprites() {
        topSprite.dispose();
        bottomSprite.dispose();
    }

    public final void updateAndDraw(float dt) {
        // Draw panels behind buttons
        Engine.graphics.drawSprite(8, 240.0f + slideOffset * 480.0f, baseY + 400, 7);
        Engine.graphics.drawSprite(132, 240.0f + slideOffset * 480.0f, baseY + 128, 7);

        // Draw buttons — hide the one currently being pressed
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    // A button is hidden while its own burst plays, because the burst's effect id
                    // is the button index. Button 0 also stays hidden during state 2, since its
                    // finished burst is what starts the slide-out.
                    if (ParticleBurst.getActiveEffect() != i && state != 2) {
                        Engine.graphics.drawSprite(spriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7);
                    }
                    break;
                case 1:
                    if (ParticleBurst.getActiveEffect() != i) {
                        Engine.graphics.drawSprite(spriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7);
                    }
                    break;
                case 2:
                    if (ParticleBurst.getActiveEffect() != i) {
                        Engine.graphics.drawSprite(spriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7);
                    }
                    break;
                case 3:
                    if (ParticleBurst.getActiveEffect() != i) {
                        Engine.graphics.drawSprite(spriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7);
                    }
                    break;
                // The toggles are drawn even while bursting. Their art follows the flag that
                // onTouch has already flipped.
                case 4: // sound toggle
                    if (GameState.soundOn == 1) {
                        Engine.graphics.drawSprite(spriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7, 1.0f, soundScale, soundScale, 0.0f);
                    } else {
                        Engine.graphics.drawSprite(offSpriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7, 1.0f, soundScale, soundScale, 0.0f);
                    }
                    break;
                case 5: // music toggle
                    if (GameState.musicOn == 1) {
                        Engine.graphics.drawSprite(spriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7, 1.0f, musicScale, musicScale, 0.0f);
                    } else {
                        Engine.graphics.drawSprite(offSpriteIds[i], buttonPositions[i][0] + slideOffset * 480.0f, buttonPositions[i][1] + baseY, 7, 1.0f, musicScale, musicScale, 0.0f);
                    }
                    break;
            }
        }

        // Scale in sound icon
        if (soundScale < 1.0f) {
            // At 1.6 per second a toggled icon regrows from 0 to 1 in 0.625 s. The clamp leaves it
            // at exactly 1.
            soundScale += dt * 1.6f;
            if (soundScale > 1.0f) soundScale = 1.0f;
        }

        // Scale in music icon
        if (musicScale < 1.0f) {
            musicScale += dt * 1.6f;
            if (musicScale > 1.0f) musicScale = 1.0f;
        }

        ParticleBurst.updateParticles(dt);

        // Slide steps are a fixed 0.08 per frame, not scaled by dt. From 1.0, twelve steps leave
        // 0.04, so the thirteenth frame clamps to 0 and enters idle.
        switch (state) {
            case 0: // transitioning in
                if (slideOffset > 0.0f) {
                    slideOffset -= 0.08f;
                    if (slideOffset <= 0.0f) {
                        slideOffset = 0.0f;
                        state = 1;
                        // With bannerMode 1 the more-games view appears only after the slide-in
                        // ends. bannerMode 2 shows it at once in show.
                        if (GameState.bannerMode == 1) {
                            GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
                            GameHost.moreGames.setVisible(true);
                        }
                    }
                }
                break;

            case 1: // idle — handle button particle effects
                // advance returns a button index exactly once, when that burst's animation ends,
                // and -1 otherwise, so each case runs once per tap.
                switch (ParticleBurst.advance(dt)) {

                    case 0:
                        // Button 0 does not switch screens here. It hides the banner and starts
                        // the slide-out.
                        GameHost.moreGames.setVisible(false);
                        state = 2;
                        break;

                    case 1:
                        releaseSprites();
                        GameHost.screenManager.setScreen(2);
                        GameHost.moreGames.reset();
                        break;

                    case 2:
                        releaseSprites();
                        // Integer division puts 20 stages in each world: stage 45 gives world 2.
                        GameState.world = GameState.stage / 20;
                        GameHost.screenManager.setScreen(4);
                        break;

                    case 3:
                        // stop clears the burst so button 3 is drawn again. The menu stays in
                        // state 1 while the sub-state and ResultScreen2 take over.
                        ParticleBurst.stop();
                        GameHost.screenManager.setSubState(1);
                        ResultScreen2.setMode(1, baseY);
                        break;

                    case 4: // toggle sound
                        // The flag was flipped at touch time. Audio follows it only when the burst
                        // ends, then the setting is saved and the burst is stopped so another tap
                        // can start.
                        if (GameState.soundOn == 1) {
                            Engine.audio.setSoundEnabled(true);
                        } else {
                            Engine.audio.setSoundEnabled(false);
                        }
                        ScreenManager.saveData.save();
                        ParticleBurst.stop();
                        break;

                    case 5: // toggle music
                        if (GameState.musicOn == 1) {
                            Engine.audio.setMusicEnabled(true);
                            Engine.audio.playMusic("audio/bgm_menu.ogg");
                        } else {
                            Engine.audio.stopMusic();
                            Engine.audio.setMusicEnabled(false);
                        }
                        ScreenManager.saveData.save();
                        ParticleBurst.stop();
                        break;
                }
                break;

            case 2: // transitioning out
                // Once past -1, show(false, baseY) resets slideOffset to 1 and state to 0, and
                // clears the open flag.
                if (slideOffset > -1.0f) {
                    slideOffset -= 0.08f;
                    if (slideOffset < -1.0f) {
                        show(false, baseY);
                    }
                }
                break;
        }
    }

    public final void onTouch(int x, int y) {
        if (state == 1) {
            for (int i = 0; i < 6; i++) {
                // Touches count only in state 1. Each button is tested against its sprite at its
                // unshifted position.
                if (SpriteSheet.hitTest(x, y, 2, 2, 2, 2, spriteIds[i], buttonPositions[i][0], buttonPositions[i][1])) {
                    // Toggles flip only when no burst is running. start likewise ignores a call
                    // while another burst is active, so a tap mid-burst changes nothing.
                    if (ParticleBurst.isIdle()) {
                        if (i == 4) {
                            GameState.soundOn ^= 1;
                            soundScale = 0.0f;
                        }
                        if (i == 5) {
                            GameState.musicOn ^= 1;
                            musicScale = 0.0f;
                        }
                    }
                    ParticleBurst.start(i, buttonPositions[i][0], buttonPositions[i][1] + baseY, burstScales[i], burstCounts[i]);
                }
            }
        }
    }

    public final void setSprites(Pixmap top, Pixmap bottom) {
        topSprite = top;
        bottomSprite = bottom;
    }

    /**
     * Resets all per-visit fields. stop is needed because ParticleBurst's activeEffect starts at
     * 0, not -1.
     */
    public final void show(boolean open, int y) {
        baseY = y;
        slideOffset = 1.0f;
        state = 0;
        ParticleBurst.stop();

        soundScale = 1.0f;
        musicScale = 1.0f;

        this.open = open;
        if (this.open) {
            // Only show(true) plays the opening sound and can show the banner in bannerMode 2.
            Engine.audio.playSound(0, 3);
            if (GameState.bannerMode == 2) {
                GameHost.moreGames.setAnchorRule(RelativeLayout.ALIGN_PARENT_TOP);
                GameHost.moreGames.setVisible(true);
            }
        }
    }

    public final boolean isOpen() {
        return open;
    }
}
