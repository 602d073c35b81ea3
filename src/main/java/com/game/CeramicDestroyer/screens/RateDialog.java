/*
 * Shows a one-time dialog asking for a store rating, with "yes" and "no" buttons. tryShow decides
 * whether to open it and records the screen to go to afterwards. update grows the dialog and its
 * buttons out from the centre, waits for a tap or Back, and lets the shared ParticleBurst play.
 * When the burst ends, "yes" marks the game as rated and opens the store page. Either answer then
 * shrinks the dialog and switches to the recorded screen.
 */
package com.game.CeramicDestroyer.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.ScreenManager;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

public final class RateDialog implements InputHandler {
    private static final int[] iconSprites = {234, 235};
    private static final int[][] buttonPositions = {{150, 489}, {344, 489}};
    private static final float[] buttonScales = {1.0f, 1.0f};
    private static final int[] particleCounts = {8, 8};

    private float progress;
    /**
     * phase 0 grows, 1 waits for input, 2 shrinks, and 3 is done after the screen switch.
     */
    private int phase;
    /**
     * Static so the static tryShow can record the screen that update switches to once the dialog
     * has shrunk.
     */
    private static int pendingScreen;

    public static boolean tryShow(int targetScreen) {
        // Shown only when not already rated (rated set to 1 on "yes"), the thresholds are
        // met, and rateAsked is false; rateAsked is set to true so it is shown once.
        if (GameState.rated != 1 && GameState.unlockedLevels[1] >= 5 && GameState.levelEnds >= 10 && !GameState.rateAsked) {
            GameState.rateAsked = true;
            GameHost.screenManager.setScreen(7);
            pendingScreen = targetScreen;
            return true;
        }
        return false;
    }

    /**
     * Must run when the dialog opens: ParticleBurst is shared with the menu and may still hold an
     * effect.
     */
    public final void reset() {
        ParticleBurst.stop();
        progress = 0.0f;
        phase = 0;
    }

    @Override
    public final void update(float dt) {
        switch (phase) {
            case 0: // slide in
                // At dt*2, the grow and shrink each take 0.5 s. Phase 1 has no case and holds
                // progress at 1 until an answer arrives.
                progress += dt * 2.0f;
                if (progress >= 1.0f) { progress = 1.0f; phase++; }
                break;
            case 2: // slide out
                progress -= dt * 2.0f;
                if (progress <= 0.0f) { progress = 0.0f; phase++; GameHost.screenManager.setScreen(pendingScreen); }
                break;
        }

        Engine.graphics.drawSprite(8, 240, 400, 0);
        Engine.graphics.drawSprite(233, 240, 356, 1, 1.0f, progress, progress, 0.0f, false);

        for (int i = 0; i < 2; i++) {
            if (ParticleBurst.getActiveEffect() != i) {
                // Buttons travel from the dialog centre (240,356) to their own spots as progress
                // rises. At 0.5, button 0 sits at x 240-90*0.5 = 195 and y 356+133*0.5 = 422.5.
                Engine.graphics.drawSprite(iconSprites[i],
                    240.0f - (240 - buttonPositions[i][0]) * progress,
                    356.0f - (356 - buttonPositions[i][1]) * progress,
                    2, 1.0f, progress, progress, 0.0f);
            }
        }

        ParticleBurst.updateParticles(dt);

        // Effect 0 is "yes" and 1 is "no". advance reports each effect only once, when its burst
        // animation ends.
        switch (ParticleBurst.advance(dt)) {
            case 0: // yes — open app store
                GameState.rated = 1;
                ScreenManager.saveData.save();
                Activity activity = Engine.app;
                if (activity != null) {
                    // The store link is built from the running app's package name.
                    Uri uri = Uri.parse("market://details?id=" + activity.getApplication().getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app takes the store link: the dialog slides out as on "no".
                    }
                }
                // Both answers shrink the dialog and then go to pendingScreen.
                phase = 2;
                break;
            case 1: // no — slide out
                phase = 2;
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        // The touch and key handlers lock on this dialog. Every ACTION_DOWN is consumed, but it
        // starts a burst only in phase 1 and on a button hit.
        synchronized (this) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (phase == 1) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    for (int i = 0; i < 2; i++) {
                        if (SpriteSheet.hitTest(x, y, 4, 4, 4, 4, iconSprites[i], buttonPositions[i][0], buttonPositions[i][1])) {
                            ParticleBurst.start(i, buttonPositions[i][0], buttonPositions[i][1], buttonScales[i], particleCounts[i]);
                        }
                    }
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        synchronized (this) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (phase == 1) {
                    // In phase 1, Back acts like tapping "no". Back is consumed in every phase, so
                    // it never leaves the dialog directly.
                    ParticleBurst.start(1, buttonPositions[1][0], buttonPositions[1][1], buttonScales[1], particleCounts[1]);
                }
                return true;
            }
            return false;
        }
    }
}
