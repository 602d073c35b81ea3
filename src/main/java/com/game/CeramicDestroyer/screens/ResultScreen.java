/*
 * Scores a cleared stage, stores the results and offers three ways on. setResults must be called
 * before reset(), which reads the static score, items left and percent to update GameState
 * (unlock, best score, stars), save, and count total stars. update() then runs each frame as a
 * two-state sequence. State 0 counts the scores up and drops the earned stars with sparks and a
 * camera shake; state 1 slides the buttons up. Once the buttons settle, a tap or Back starts a
 * ParticleBurst effect numbered like its button, and the value advance returns picks the next
 * screen and restarts the menu music.
 */
package com.game.CeramicDestroyer.screens;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.CeramicDestroyer.GameHost;
import com.game.CeramicDestroyer.ScreenManager;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.InputHandler;
import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.Camera;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;

public final class ResultScreen implements InputHandler {

    /**
     * Static so that setResults can be called before reset(), which reads them.
     */
    private static int score;
    private static int itemsLeft;
    private static int percent;

    /**
     * Three buttons indexed 0 to 2. The index is also the ParticleBurst effect id each one starts
     * and that advance returns.
     */
    private static final int[] buttonFrames = {148, 204, 203};
    /**
     * Resting (x, y) of each button, before the -50 applied when drawing and hit testing.
     */
    private static final int[][] buttonPositions = {{114, 729}, {366, 729}, {240, 640}};
    private static final float[] buttonScales = {1.0f, 1.0f, 1.0f};
    private static final int[] particleCounts = {8, 8, 8};
    private static final int[] digitFrames = {75, 76, 77, 78, 79, 80, 81, 82, 83, 84};
    private static final int[] labelDigitFrames = {170, 171, 172, 173, 174, 175, 176, 177, 178, 179};
    private static final int[] numberFrames = {180, 181, 182, 183, 184, 185, 186, 187, 188, 189};
    private static final int[] totalDigitFrames = {193, 194, 195, 196, 197, 198, 199, 200, 201, 202};
    /**
     * Frames cycled for a new record; -1 ends the cycle and sends it back to index 0.
     */
    private static final int[] blinkFrames = {149, 150, 151, 152, 153, 152, 151, 150, -1};
    /**
     * Spark animation frames. Index 10 is the -1 end marker, which reset() uses to hide the
     * sparks.
     */
    private static final int[] sparkFrames = {154, 155, 156, 157, 158, 159, 160, 161, 162, 163, -1};
    /**
     * Camera offsets for the shake, one per frame.
     */
    private static final int[] shakeX = {3, 1, 0, 4};
    private static final int[] shakeY = {-2, 3, 2, 1};

    private float[] dropScales;
    private float[] starScales;

    /**
     * Five spark slots, one per star index, each with a frame index into sparkFrames, a frame
     * timer and a position.
     */
    private int[] sparkIndex;
    private float[] sparkTimer;
    private int[] sparkX;
    private int[] sparkY;

    private boolean shaking;
    private int shakeStep;
    private int hundreds;
    private int tens;
    private int ones;
    /**
     * 1 puts the buttons 250 below their rest and 0 puts them in place; isSettled() gates input on
     * 0.
     */
    private float slideOffset;
    private float slideSpeed;
    /**
     * 0 while counting up and dropping stars, 1 while the buttons slide.
     */
    private int state;
    private int totalScore;
    private int previousBest;
    private boolean newRecord;
    private int blinkIndex;
    private int blinkTick;
    private int starCount;
    private int starsRevealed;
    private int percentHundreds;
    private int percentTens;
    private int percentOnes;
    private int buttonCount;
    /**
     * Fraction, 0 to 1, of each counted-up number currently shown.
     */
    private float revealProgress;
    private float revealTimer;
    /**
     * Sum of stars over all GameState.levelCount stages, compared with the next world's threshold.
     */
    private int totalStars;

    public ResultScreen() {
        dropScales = new float[3];
        starScales = new float[3];
        sparkIndex = new int[5];
        sparkTimer = new float[5];
        sparkX = new int[5];
        sparkY = new int[5];
    }

    /**
     * Must run before reset(), which derives the total and the stars from these values.
     */
    public static void setResults(int newScore, int newItemsLeft, int newPercent) {
        score = newScore;
        itemsLeft = newItemsLeft;
        percent = newPercent;
    }

    private void setShaking(boolean value) {
        shaking = value;
        shakeStep = 0;
    }

    /**
     * True only once state 1 has brought slideOffset to 0; before that, taps and Back are ignored.
     */
    private boolean isSettled() {
        return slideOffset == 0.0f;
    }

    public final void reset() {
        ParticleBurst.stop();
        state = 0;
        slideOffset = 1.0f;
        slideSpeed = 3.5f;
        blinkIndex = 0;
        blinkTick = 0;
        revealProgress = 0.0f;
        starsRevealed = 0;
        revealTimer = 0.0f;

        for (int index = 0; index < 3; index++) {
            // 6.0 marks a star not yet dropped; update() draws a star only once its scale leaves
            // 6.0.
            dropScales[index] = 6.0f;
            starScales[index] = 0.8f;
        }

        buttonCount = 3;
        // The stage is shown 1-based: stage 44 gives 45, so hundreds 0, tens 4, ones 5. The
        // percent splits the same way, so 97 becomes 0, 9, 7.
        hundreds = (GameState.stage + 1) / 100;
        tens = ((GameState.stage + 1) / 10) - (hundreds * 10);
        ones = (GameState.stage + 1) - (tens * 10) - (hundreds * 100);
        percentHundreds = percent / 100;
        percentTens = (percent / 10) - (percentHundreds * 10);
        percentOnes = percent - (percentTens * 10) - (percentHundreds * 100);

        // A best score of 0 means this stage had never been cleared. The first clear raises the
        // unlocked count for world GameState.world. This must run before the new best is stored
        // below, or it could never fire.
        if (GameState.bestScores[GameState.stage] == 0) {
            GameState.unlockedLevels[GameState.world]++;
        }

        // Each item left is worth 5000. For example, score 1200 and 3 items left give 16200.
        totalScore = score + (itemsLeft * 5000);
        // Read before the new best is stored, so the screen shows the best from before this run.
        previousBest = GameState.bestScores[GameState.stage];

        // Only a strictly higher total replaces the best and sets newRecord; a tie does not.
        if (totalScore > GameState.bestScores[GameState.stage]) {
            GameState.bestScores[GameState.stage] = totalScore;
            newRecord = true;
        } else {
            newRecord = false;
        }

        // 100 percent gives 3 stars, 95 to 99 gives 2, and anything lower gives 1. So a cleared
        // stage always earns at least 1.
        if (percent == 100) {
            starCount = 3;
        } else if (percent >= 95) {
            starCount = 2;
        } else {
            starCount = 1;
        }

        // A stage's stars only ever go up.
        if (starCount > GameState.stars[GameState.stage]) {
            GameState.stars[GameState.stage] = starCount;
        }

        // Saved after the unlock, best score and stars have all been updated.
        ScreenManager.saveData.save();
        setShaking(false);

        for (int index = 0; index < 5; index++) {
            // 10 is the end marker in sparkFrames, so no spark is drawn until a star lands.
            sparkIndex[index] = 10;
        }

        totalStars = 0;
        for (int index = 0; index < GameState.levelCount; index++) {
            totalStars += GameState.stars[index];
        }

        // Music is restarted only when a button effect is returned and music is on.
        Engine.audio.stopMusic();
    }

    @Override
    public final void update(float delta) {
        Engine.graphics.drawSprite(8, 240, 400, 0);
        Engine.graphics.drawSprite(164, 240, 45, 1);

        // Stage number layout: label frame 165 shifts right by 16 for each dropped digit, and
        // digits are 32 apart.
        if (hundreds > 0) {
            Engine.graphics.drawSprite(165, 185, 113, 1);
            Engine.graphics.drawSprite(digitFrames[hundreds], 313, 110, 1);
            Engine.graphics.drawSprite(digitFrames[tens], 345, 110, 1);
            Engine.graphics.drawSprite(digitFrames[ones], 377, 110, 1);
        } else if (tens > 0) {
            Engine.graphics.drawSprite(165, 201, 113, 1);
            Engine.graphics.drawSprite(digitFrames[tens], 329, 110, 1);
            Engine.graphics.drawSprite(digitFrames[ones], 361, 110, 1);
        } else {
            Engine.graphics.drawSprite(165, 217, 113, 1);
            Engine.graphics.drawSprite(digitFrames[ones], 345, 110, 1);
        }

        Engine.graphics.drawSprite(166, 126, 187, 1);
        // Shows the previous best, then the run score and the item bonus (items left * 5000), both
        // scaled by revealProgress. Example: score 1200 at progress 0.5 shows 600.
        DigitRenderer.drawNumberSpaced(previousBest, 343, 187, 18, labelDigitFrames);
        Engine.graphics.drawSprite(167, 126, 241, 1);
        DigitRenderer.drawNumberSpaced((int) (score * revealProgress), 340, 241, 18, numberFrames);
        Engine.graphics.drawSprite(191, 374, 241, 1);
        Engine.graphics.drawSprite(192, 472, 241, 1);
        Engine.graphics.drawSprite(168, 126, 295, 1);
        DigitRenderer.drawNumberSpaced((int) (itemsLeft * 5000 * revealProgress), 340, 295, 18, numberFrames);

        // The percent shows without leading zeros and is followed by frame 190. The group shifts
        // by 9 for each dropped digit.
        if (percentHundreds != 0) {
            Engine.graphics.drawSprite(numberFrames[percentHundreds], 388, 241, 2);
            Engine.graphics.drawSprite(numberFrames[percentTens], 406, 241, 2);
            Engine.graphics.drawSprite(numberFrames[percentOnes], 424, 241, 2);
            Engine.graphics.drawSprite(190, 450, 241, 2);
        } else if (percentTens != 0) {
            Engine.graphics.drawSprite(numberFrames[percentTens], 397, 241, 2);
            Engine.graphics.drawSprite(numberFrames[percentOnes], 415, 241, 2);
            Engine.graphics.drawSprite(190, 441, 241, 2);
        } else {
            Engine.graphics.drawSprite(numberFrames[percentOnes], 406, 241, 2);
            Engine.graphics.drawSprite(190, 432, 241, 2);
        }

        // The record banner cycles only for a new record and only after the count-up ends.
        // blinkTick counts frames, so the frame changes every 7th call whatever delta is.
        if (!newRecord) {
            Engine.graphics.drawSprite(169, 240, 362, 1);
        } else {
            if (revealProgress != 1.0f) {
                Engine.graphics.drawSprite(169, 240, 362, 1);
            } else {
                Engine.graphics.drawSprite(blinkFrames[blinkIndex], 240, 362, 1);
            }
            blinkTick++;
            if (blinkTick > 6) {
                blinkTick = 0;
                blinkIndex++;
                if (blinkFrames[blinkIndex] == -1) {
                    blinkIndex = 0;
                }
            }
        }

        // The total score is counted up along with the other numbers.
        DigitRenderer.drawNumberCentered((int) (totalScore * revealProgress), totalDigitFrames);

        for (int index = 0; index < 3; index++) {
            // Frame 206 marks three star places at x 117, 249 and 381; starCount of them later get
            // frame 205.
            Engine.graphics.drawSprite(206, (index * 132) + 117, 494, 2);
        }
        for (int index = 0; index < starCount; index++) {
            // dropScales holds the scale of a dropping star. It shrinks from 6 to 1 as the
            // star lands.
            if (dropScales[index] != 6.0f) {
                Engine.graphics.drawSprite(205, (index * 132) + 117, 494, 2, 1.0f, dropScales[index], dropScales[index], 0.0f, false);
            }
        }

        for (int index = 0; index < 5; index++) {
            // A spark shows a new frame every 0.085 s and stops when it reaches the -1 marker.
            if (sparkFrames[sparkIndex[index]] != -1) {
                Engine.graphics.drawSprite(sparkFrames[sparkIndex[index]], sparkX[index], sparkY[index] - 50, 1);
                sparkTimer[index] += delta;
                if (sparkTimer[index] > 0.085f) {
                    sparkTimer[index] = 0.0f;
                    sparkIndex[index]++;
                }
            }
        }

        for (int index = 0; index < buttonCount; index++) {
            // A button is hidden while its own effect runs. At slideOffset 1 it sits 250 below its
            // rest.
            if (ParticleBurst.getActiveEffect() != index) {
                Engine.graphics.drawSprite(buttonFrames[index],
                        buttonPositions[index][0],
                        (buttonPositions[index][1] - 50) + 250.0f * slideOffset,
                        1);
            }
        }

        ParticleBurst.updateParticles(delta);

        switch (state) {
            case 0:
                // Count the scores up, then drop in the earned stars one by one
                if (revealProgress < 1.0f) {
                    revealTimer += delta;
                    if (revealTimer > 0.075f) {
                        // A tick sound plays every 0.075 s during the count-up.
                        Engine.audio.playSound(0, 5);
                        revealTimer = 0.0f;
                    }
                    // At 0.8 per second the count-up takes 1.25 s.
                    revealProgress += 0.8f * delta;
                    if (revealProgress >= 1.0f) {
                        revealProgress = 1.0f;
                    }
                }
                if (revealProgress == 1.0f) {
                    if (starsRevealed < starCount) {
                        // A star shrinks at 10 per second, so going from 6 to 1 takes 0.5 s; the
                        // stars drop one after another.
                        dropScales[starsRevealed] -= 10.0f * delta;
                        if (dropScales[starsRevealed] <= 1.0f) {
                            // On landing, the star's spark starts at its x and at y 544, which is
                            // drawn 50 higher at the star's y of 494, and a shake begins.
                            sparkIndex[starsRevealed] = 0;
                            sparkTimer[starsRevealed] = 0.0f;
                            sparkX[starsRevealed] = (starsRevealed * 132) + 117;
                            sparkY[starsRevealed] = 544;
                            dropScales[starsRevealed] = 1.0f;
                            starsRevealed++;
                            setShaking(true);
                            Engine.audio.playSound(0, 4);
                        }
                    }
                    // starCount is at least 1, so state 1 follows the last landing.
                    if (starsRevealed >= starCount) {
                        state = 1;
                    }
                }
                break;
            case 1:
                if (slideOffset > 0.0f) {
                    // slideSpeed starts at 3.5 and falls by 2 per second until it is held at 1.
                    // slideOffset drops by slideSpeed per second and is clamped at 0.
                    if (slideSpeed <= 1.0f) {
                        slideSpeed = 1.0f;
                    } else {
                        slideSpeed -= 2.0f * delta;
                    }
                    slideOffset -= slideSpeed * delta;
                    if (slideOffset < 0.0f) {
                        slideOffset = 0.0f;
                    }
                }
                break;
            default:
                break;
        }

        // 0 goes to screen 2 with GameState.stage unchanged, 1 goes to screen 4, and 2 moves on to
        // the next stage.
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
                GameHost.screenManager.setScreen(4);
                break;
            case 2:
                if (GameState.musicOn == 1) {
                    Engine.audio.playMusic("audio/bgm_menu.ogg");
                }
                // Moving on raises the stage and derives the world from it, so stage 19 becomes 20
                // in world 1. The next stage opens on screen 2 only if totalStars reaches that
                // world's threshold; otherwise screen 3 is shown.
                if (GameState.stage < GameState.levelCount - 1) {
                    GameState.world = ++GameState.stage / 20;
                    if (totalStars >= GameState.thresholds[GameState.world]) {
                        GameHost.screenManager.setScreen(2);
                        GameHost.moreGames.reset();
                    } else {
                        GameHost.screenManager.setScreen(3);
                    }
                } else {
                    // After the last stage the world is set to 7 and screen 3 is shown.
                    GameState.world = 7;
                    GameHost.screenManager.setScreen(3);
                }
                break;
            default:
                break;
        }

        // Offset the drawing for a few frames after a star lands
        if (shaking) {
            // Offsets are applied for three frames, and the camera is put back at (0, 0) when
            // shakeStep reaches 3.
            Camera.setPosition(shakeX[shakeStep], shakeY[shakeStep]);
            shakeStep++;
            if (shakeStep == 3) {
                Camera.setPosition(0, 0);
                setShaking(false);
            }
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        synchronized (this) {
            // Every ACTION_DOWN is consumed, even before the buttons settle.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isSettled()) {
                    int touchX = (int) event.getX();
                    int touchY = (int) event.getY();
                    for (int index = 0; index < buttonCount; index++) {
                        // Buttons are tested at their resting position, which they hold once
                        // settled. Each button hit starts the effect with its own index.
                        if (SpriteSheet.hitTest(touchX, touchY, 2, 2, 2, 2, buttonFrames[index], buttonPositions[index][0], buttonPositions[index][1] - 50)) {
                            ParticleBurst.start(index,
                                    buttonPositions[index][0],
                                    buttonPositions[index][1] - 50,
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
                            buttonPositions[1][1] - 50,
                            buttonScales[1],
                            particleCounts[1]);
                }
                return true;
            }
            return false;
        }
    }
}
