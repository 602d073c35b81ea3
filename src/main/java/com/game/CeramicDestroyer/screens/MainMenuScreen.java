/*
 * Runs the title menu: five buttons slide in from off-screen, a ring sprite travels along three
 * logo links, and a tap starts a ParticleBurst whose end triggers that button's action in
 * update(). Buttons 0–2 open screen 3, the more-games view and screen 8. Buttons 3 and 4 flip the
 * sound or music flag at the press, then apply it to Engine.audio and save when the effect ends.
 * Taps are accepted only after the slide-in has finished.
 */
package com.game.CeramicDestroyer.screens;

import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.ScreenManager;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.game.moregames.AdManager;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;
import com.dalretec.gbd.graphics.g2d.Camera;

public final class MainMenuScreen implements InputHandler {
    /**
     * Five-entry tables indexed by button: 0–2 are actions, 3 is the sound toggle and 4 the music
     * toggle. toggleSprites differs only at 3 and 4, holding the sprites shown while the flag is
     * 0.
     */
    private static final int[] buttonSprites = {9, 10, 11, 12, 13};
    private static final int[] toggleSprites = {9, 10, 11, 15, 16};
    /**
     * Each button is drawn at hidden + (shown - hidden) * slideProgress, so button 0 comes in from
     * the left, button 1 from the right, and buttons 2–4 from below.
     */
    private static final int[][] hiddenPositions = {{-100, 537}, {580, 644}, {31, 840}, {376, 840}, {445, 840}};
    private static final int[][] shownPositions = {{240, 537}, {240, 644}, {31, 768}, {376, 768}, {445, 768}};
    private static final float[] buttonScales = {1.5f, 1.0f, 0.5f, 0.5f, 0.5f};
    private static final int[] particleCounts = {12, 8, 4, 4, 4};
    /**
     * Same triangle of links as in LoadingScreen, each running from a point to the next.
     */
    private static final int[][] ringPoints = {{184, 248}, {328, 309}, {205, 393}};
    private static final int[][] ringTargets = {{328, 309}, {205, 393}, {184, 248}};
    private static final int[] ringSprites = {3, 4, 5};
    /**
     * Frame counter passed directly as the logo sprite's rotation, so the spin rate follows the
     * frame rate.
     */
    private int animFrame;
    /**
     * slideProgress runs from 0 to 1, while slideSpeed falls from 0.18 to a floor of 0.02, so the
     * slide slows toward its end.
     */
    private float slideProgress;
    private float slideSpeed;
    /**
     * Scale of each toggle, set to 0 on a tap and grown back to 1 in update().
     */
    private float musicScale;
    private float soundScale;
    /**
     * swingDirection 0 moves the rings toward their targets and 1 moves them back; swingPhase is
     * the 0..1 position along each link.
     */
    private int swingDirection;
    private float swingPhase;

    public final void reset() {
        this.animFrame = 0;
        this.slideProgress = 0.0f;
        // At a steady frame rate the slide takes about 0.58 s: 15*(0.18t - 0.1125t²) reaches 1 at
        // t ≈ 0.58, before slideSpeed hits its floor at about 0.71 s.
        this.slideSpeed = 0.18f;
        this.musicScale = 1.0f;
        this.soundScale = 1.0f;
        ParticleBurst.stop();
        this.swingDirection = 0;
        this.swingPhase = 0.0f;
        Engine.graphics.setImage(0, GameState.logoBackground);
        Engine.graphics.setScale(1.0f);
        Camera.setPosition(0, 0);
    }

    @Override
    public final void update(float deltaTime) {
        Engine.graphics.drawSprite(0, 240, 317, 2);
        Engine.graphics.drawSprite(1, 240, 317, 1, 1.0f, 1.0f, 1.0f, this.animFrame, false);
        this.animFrame++;
        // An action button is hidden while its own effect plays; the continue and the break both
        // simply move on to the next button.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    if (ParticleBurst.getActiveEffect() != i) {
                        Engine.graphics.drawSprite(buttonSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2);
                        break;
                    } else {
                        continue;
                    }
                case 1:
                    if (ParticleBurst.getActiveEffect() != i) {
                        Engine.graphics.drawSprite(buttonSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2);
                        break;
                    } else {
                        continue;
                    }
                case 2:
                    if (ParticleBurst.getActiveEffect() != i) {
                        Engine.graphics.drawSprite(buttonSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2);
                        break;
                    } else {
                        continue;
                    }
                case 3:
                    // soundOn and musicOn are 0/1 flags for the two toggles; a flag of 1 shows the
                    // normal sprite, and 0 shows the alternate one.
                    if (GameState.soundOn == 1) {
                        Engine.graphics.drawSprite(buttonSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2, 1.0f, this.soundScale, this.soundScale, 0.0f);
                        break;
                    } else {
                        Engine.graphics.drawSprite(toggleSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2, 1.0f, this.soundScale, this.soundScale, 0.0f);
                        break;
                    }
                case 4:
                    if (GameState.musicOn == 1) {
                        Engine.graphics.drawSprite(buttonSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2, 1.0f, this.musicScale, this.musicScale, 0.0f);
                        break;
                    } else {
                        Engine.graphics.drawSprite(toggleSprites[i], hiddenPositions[i][0] + ((shownPositions[i][0] - hiddenPositions[i][0]) * this.slideProgress), hiddenPositions[i][1] + ((shownPositions[i][1] - hiddenPositions[i][1]) * this.slideProgress), 2, 1.0f, this.musicScale, this.musicScale, 0.0f);
                        break;
                    }
            }
        }
        ParticleBurst.updateParticles(deltaTime);
        // Progress grows by slideSpeed*15 per second and is clamped to exactly 1.0, which
        // onTouch() tests for with ==.
        if (this.slideProgress < 1.0f) {
            this.slideProgress += this.slideSpeed * 15.0f * deltaTime;
            if (this.slideSpeed > 0.02f) {
                this.slideSpeed -= 0.225f * deltaTime;
                if (this.slideSpeed <= 0.02f) {
                    this.slideSpeed = 0.02f;
                }
            }
            if (this.slideProgress > 1.0f) {
                this.slideProgress = 1.0f;
            }
        }
        // advance() yields the index of the button whose effect has finished; any other value does
        // nothing here.
        switch (ParticleBurst.advance(deltaTime)) {
            case 0:
                AdManager.disable();
                GameHost.screenManager.setScreen(3);
                break;
            // More games stays on this screen and stops the effect itself, as the toggles do.
            case 1:
                AdManager.disable();
                GameHost.showMoreGames();
                ParticleBurst.stop();
                break;
            case 2:
                AdManager.disable();
                GameHost.screenManager.setScreen(8);
                break;
            case 3:
                AdManager.disable();
                // Button 3 flips soundOn and sets the sound flag, and button 4 flips musicOn and sets
                // music. This pairing must stay matched to the drawing above.
                if (GameState.soundOn == 1) {
                    Engine.audio.setSoundEnabled(true);
                } else {
                    Engine.audio.setSoundEnabled(false);
                }
                ScreenManager.saveData.save();
                ParticleBurst.stop();
                break;
            case 4:
                AdManager.disable();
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
        // Toggle scales grow at 1.6 per second, so a pop from 0 takes 0.625 s.
        if (this.soundScale < 1.0f && (this.soundScale = this.soundScale + (1.6f * deltaTime)) > 1.0f) {
            this.soundScale = 1.0f;
        }
        if (this.musicScale < 1.0f && (this.musicScale = this.musicScale + (1.6f * deltaTime)) > 1.0f) {
            this.musicScale = 1.0f;
        }
        // Each ring sprite 7 sits at point + (target - point) * swingPhase. swingPhase is stepped
        // inside this loop, so it moves 3*deltaTime/8 per frame (a full sweep takes about 2.7 s),
        // and each ring is drawn one step apart.
        for (int i2 = 0; i2 < 3; i2++) {
            Engine.graphics.drawSprite(7, ringPoints[i2][0] + ((ringTargets[i2][0] - ringPoints[i2][0]) * this.swingPhase), ringPoints[i2][1] + ((ringTargets[i2][1] - ringPoints[i2][1]) * this.swingPhase), 3);
            float dx = ringPoints[i2][0] - ringTargets[i2][0];
            float dy = ringPoints[i2][1] - ringTargets[i2][1];
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            float angle = 180.0f - ((float) (180.0d / (3.141592653589793d / Math.atan2(ringPoints[i2][0] - ringTargets[i2][0], ringPoints[i2][1] - ringTargets[i2][1]))));
            Engine.graphics.drawSprite(6, ringPoints[i2][0], ringPoints[i2][1], 2, 1.0f, 1.0f, dist / 104.0f, angle, false);
            Engine.graphics.drawSprite(ringSprites[i2], ringPoints[i2][0], ringPoints[i2][1], 4);
            if (this.swingDirection == 0) {
                this.swingPhase += deltaTime / 8.0f;
                if (this.swingPhase >= 1.0f) {
                    this.swingDirection = 1;
                }
            } else {
                this.swingPhase -= deltaTime / 8.0f;
                if (this.swingPhase <= 0.0f) {
                    this.swingDirection = 0;
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        synchronized (this) {
            boolean processed;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // BACK ends the app process at once.
                Process.killProcess(Process.myPid());
                processed = true;
            } else {
                processed = false;
            }
            return processed;
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        synchronized (this) {
            boolean touchProcessed;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Taps count only after the slide-in has finished, but ACTION_DOWN is consumed
                // either way.
                if (this.slideProgress == 1.0f) {
                    int touchX = (int) event.getX();
                    int touchY = (int) event.getY();
                    for (int i = 0; i < 5; i++) {
                        // Hit tests use the shown positions and the normal sprites, with an 8-px
                        // margin; only the first button hit is handled.
                        if (SpriteSheet.hitTest(touchX, touchY, 8, 8, 8, 8, buttonSprites[i], shownPositions[i][0], shownPositions[i][1])) {
                            // Flags flip only when no effect is running, so taps during an effect
                            // don't toggle again; start() is still called either way.
                            if (ParticleBurst.isIdle()) {
                                if (i == 3) {
                                    GameState.soundOn ^= 1;
                                    this.soundScale = 0.0f;
                                }
                                if (i == 4) {
                                    GameState.musicOn ^= 1;
                                    this.musicScale = 0.0f;
                                }
                            }
                            ParticleBurst.start(i, shownPositions[i][0], shownPositions[i][1], buttonScales[i], particleCounts[i]);
                            break;
                        }
                    }
                }
                touchProcessed = true;
            } else {
                touchProcessed = false;
            }
            return touchProcessed;
        }
    }
}
