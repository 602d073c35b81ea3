/*
 * Runs the start-up sequence as a three-step state machine driven by update(). The first frame
 * loads the sprite sheet and the first sprite group. Later frames load sounds and the second group
 * until 3 s have passed since the first frame, and then screen 1 is requested. Every frame draws
 * the logo artwork through drawLinks(), and reset() puts the machine back at step 0.
 */
package com.game.CeramicDestroyer.screens;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.ScreenManager;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.game.moregames.AdManager;
import com.game.moregames.FlowReporter;
import com.dalretec.gbd.Engine;

public final class LoadingScreen implements InputHandler {
    /**
     * Link i runs from anchorPoints[i] to targetPoints[i]. Each target is the next anchor, so the
     * three links close a triangle.
     */
    private static final int[][] anchorPoints = {{184, 248}, {328, 309}, {205, 393}};
    private static final int[][] targetPoints = {{328, 309}, {205, 393}, {184, 248}};
    private static final int[] spriteIds = {3, 4, 5};
    private int state;
    private long startTime;
    private int rotation;

    /**
     * Link sprite 6 is stretched to the link length over its 104-px base and turned by the atan2
     * angle converted to degrees. For link 0, dx -144 and dy -61 give a length of about 156.4
     * (scale about 1.50) and an angle of 180 - (-112.96), about 292.96.
     */
    private void drawLinks() {
        Engine.graphics.drawSprite(2, 400, 750, 1);
        Engine.graphics.drawSprite(0, 240, 317, 2);
        Engine.graphics.drawSprite(1, 240, 317, 1, 1.0f, 1.0f, 1.0f, this.rotation, false);
        for (int i = 0; i < 3; i++) {
            float dx = anchorPoints[i][0] - targetPoints[i][0];
            float dy = anchorPoints[i][1] - targetPoints[i][1];
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            float angle = 180.0f - ((float) (180.0d / (3.141592653589793d / Math.atan2(anchorPoints[i][0] - targetPoints[i][0], anchorPoints[i][1] - targetPoints[i][1]))));
            Engine.graphics.drawSprite(6, anchorPoints[i][0], anchorPoints[i][1], 2, 1.0f, 1.0f, dist / 104.0f, angle, false);
            Engine.graphics.drawSprite(spriteIds[i], anchorPoints[i][0], anchorPoints[i][1], 4);
        }
    }

    public final void reset() {
        this.state = 0;
        this.rotation = 0;
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        return false;
    }

    @Override
    public final void update(float deltaTime) {
        switch (this.state) {
            case 0:
                // Start of the 3 s minimum display time, checked in state 1.
                this.startTime = System.currentTimeMillis();
                Engine.graphics.setImage(0, GameState.logoBackground);
                Engine.graphics.loadSpriteSheet("image/sprite.act");
                Engine.graphics.loadSprites(0);
                drawLinks();
                // The star total is checked only while flowReported is 0, and flowReported is set to 1
                // at once, so the report and save happen at most once per saved game.
                if (GameState.flowReported == 0) {
                    int totalStars = 0;
                    for (int i = 0; i < 8; i++) {
                        totalStars += GameState.unlockedLevels[i];
                    }
                    // Sums unlockedLevels over the eight worlds; the total must exceed 108.
                    if (totalStars > 108) {
                        GameState.flowReported = 1;
                        ScreenManager.saveData.save();
                        FlowReporter.reportFlow(Engine.app, "http://www.studio.example/w/BasCount/adbuild?b=com.game.CeramicDestroyer,120229");
                    }
                }
                AdManager.init(Engine.app);
                this.state = 1;
                return;
            case 1:
                drawLinks();
                Engine.audio.loadSounds("audio/sound.cfg");
                Engine.graphics.loadSprites(1);
                // These loading steps run again on every frame spent in state 1, until 3 s have
                // passed.
                Engine.graphics.finishLoading();
                if (System.currentTimeMillis() - this.startTime > 3000) {
                    this.state = 2;
                    return;
                }
                return;
            // State 2 requests screen 1 on every frame in which it is still called.
            case 2:
                drawLinks();
                GameHost.screenManager.setScreen(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean processed = false;
        synchronized (this) {
            // On this screen BACK ends the whole process.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                System.exit(0);
                processed = true;
            }
        }
        return processed;
    }
}
