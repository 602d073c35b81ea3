/*
 * reset() splits the 1-based stage number into digits and stops the music. setPercent supplies the
 * value drawn on every update and is stored statically, so it can be set before the screen is
 * shown. update() draws a fixed layout each frame, slides the two buttons up by a per-frame step,
 * and acts on the value ParticleBurst.advance returns. onTouch and onKeyUp only start effects, and
 * only once the buttons have settled.
 */
package com.game.CeramicDestroyer.screens;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

/**
 * Level-failed screen that shows the percent broken and two buttons. The buttons slide up into place,
 * and a tap or Back starts a ParticleBurst effect whose result picks the next screen.
 */
public final class StageIntroScreen implements InputHandler {

    /**
     * Static so it can be set before reset(); it is read on every update.
     */
    private static int percent;

    private static final int[] digitFrames = {75, 76, 77, 78, 79, 80, 81, 82, 83, 84};
    /**
     * Two buttons; each index is also the ParticleBurst effect id that button starts.
     */
    private static final int[] buttonFrames = {148, 204};
    private static final int[][] buttonPositions = {{114, 710}, {366, 710}};
    private static final float[] buttonScales = {1.0f, 1.0f};
    private static final int[] particleCounts = {8, 8};
    private static final int[] labelFrames = {209, 210, 211, 212, 213, 214, 215, 216, 217, 218};

    private int hundreds;
    private int tens;
    private int ones;
    /**
     * 1 puts the buttons 240 below their rest and 0 puts them in place; input waits for 0.
     */
    private float slideOffset;
    private float slideSpeed;

    public static void setPercent(int value) {
        percent = value;
    }

    private boolean isSettled() {
        return slideOffset == 0.0f;
    }

    public final void reset() {
        ParticleBurst.stop();
        slideOffset = 1.0f;
        // A per-frame step, not scaled by delta.
        slideSpeed = 0.12f;
        // Stage 9 gives 10: hundreds 0, tens 1, ones 0.
        hundreds = (GameState.stage + 1) / 100;
        tens = ((GameState.stage + 1) / 10) - (hundreds * 10);
        ones = (GameState.stage + 1) - (tens * 10) - (hundreds * 100);
        Engine.audio.stopMusic();
    }

    @Override
    public final void update(float delta) {
        Engine.graphics.drawSprite(8, 240, 400, 0);
        Engine.graphics.drawSprite(207, 240, 105, 1);

        // Label frame 165 moves right by 16 for each dropped digit, and digits are 32 apart.
        if (hundreds > 0) {
            Engine.graphics.drawSprite(165, 185, 171, 1);
            Engine.graphics.drawSprite(digitFrames[hundreds], 313, 168, 1);
            Engine.graphics.drawSprite(digitFrames[tens], 345, 168, 1);
            Engine.graphics.drawSprite(digitFrames[ones], 377, 168, 1);
        } else if (tens > 0) {
            Engine.graphics.drawSprite(165, 201, 171, 1);
            Engine.graphics.drawSprite(digitFrames[tens], 329, 168, 1);
            Engine.graphics.drawSprite(digitFrames[ones], 361, 168, 1);
        } else {
            Engine.graphics.drawSprite(165, 217, 171, 1);
            Engine.graphics.drawSprite(digitFrames[ones], 345, 168, 1);
        }

        // Fixed frames at constant positions, drawn the same way every frame.
        Engine.graphics.drawSprite(208, 240, 315, 1);
        Engine.graphics.drawSprite(191, 256, 414, 1);
        Engine.graphics.drawSprite(190, 396, 414, 1);
        Engine.graphics.drawSprite(192, 418, 414, 1);
        Engine.graphics.drawSprite(189, 356, 414, 1);
        Engine.graphics.drawSprite(180, 373, 414, 1);
        Engine.graphics.drawSprite(220, 304, 412, 1);
        Engine.graphics.drawSprite(219, 205, 393, 1);
        // The percent is drawn with labelFrames, with digits 46 apart.
        DigitRenderer.drawNumberSpaced(percent, 145, 393, 46, labelFrames);

        // Buttons slide up from below until slideOffset reaches zero
        for (int index = 0; index < 2; index++) {
            // A button is hidden while its own effect runs.
            if (ParticleBurst.getActiveEffect() != index) {
                Engine.graphics.drawSprite(buttonFrames[index],
                        buttonPositions[index][0],
                        (buttonPositions[index][1] - 40) + 240.0f * slideOffset,
                        1);
            }
        }

        ParticleBurst.updateParticles(delta);

        // 0 goes to screen 2 with the stage unchanged and resets moreGames. 1 goes to screen 4
        // after deriving the world from the stage, so stage 45 gives world 2.
        switch (ParticleBurst.advance(delta)) {
            case 0:
                if (GameState.musicOn == 1) {
                    Engine.audio.playMusic("audio/bgm_menu.ogg");
                }
                GameHost.screenManager.setScreen(2);
                GameHost.moreGames.reset();
                break;
            case 1:
                if (GameState.musicOn == 1) {
                    Engine.audio.playMusic("audio/bgm_menu.ogg");
                }
                GameState.world = GameState.stage / 20;
                GameHost.screenManager.setScreen(4);
                break;
            default:
                break;
        }

        // The step starts at 0.12 per frame and shrinks by 0.008 per frame down to 0.008, so the
        // slide ends after about twenty frames whatever delta is.
        if (slideOffset > 0.0f) {
            slideOffset -= slideSpeed;
            if (slideSpeed > 0.015f) {
                slideSpeed -= 0.008f;
            }
            if (slideOffset < 0.0f) {
                slideOffset = 0.0f;
            }
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        // onTouch and onKeyUp share this lock.
        synchronized (this) {
            // ACTION_DOWN is consumed even before the buttons settle.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isSettled()) {
                    int touchX = (int) event.getX();
                    int touchY = (int) event.getY();
                    for (int index = 0; index < 2; index++) {
                        // Tested at the resting position, which the buttons hold once settled.
                        if (SpriteSheet.hitTest(touchX, touchY, 2, 2, 2, 2, buttonFrames[index], buttonPositions[index][0], buttonPositions[index][1] - 40)) {
                            ParticleBurst.start(index,
                                    buttonPositions[index][0],
                                    buttonPositions[index][1] - 40,
                                    buttonScales[index],
                                    particleCounts[index]);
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
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        synchronized (this) {
            // Back acts like button 1 once the buttons settle, and is consumed either way.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isSettled()) {
                    ParticleBurst.start(1,
                            buttonPositions[1][0],
                            buttonPositions[1][1] - 40,
                            buttonScales[1],
                            particleCounts[1]);
                }
                return true;
            }
            return false;
        }
    }
}
