/*
 * Plays one button-press effect at a time from static state shared by MainMenu and RateDialog.
 * start seeds up to count particles at the press point with random sprites and upward velocities.
 * updateParticles draws and integrates them each frame, and advance steps a flash animation. When
 * the animation reaches its end marker, advance returns the effect id once, and callers use that
 * id as the pressed button's index. stop returns it to idle.
 */
package com.game.CeramicDestroyer.screens;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.math.RandomUtil;

public final class ParticleBurst {
    /**
     * -1 means idle. Java's default of 0 reads as "effect 0 active" until stop runs, so stop must
     * be called before the first start.
     */
    private static int activeEffect;
    private static int originX;
    private static int originY;
    private static int frameIndex;
    private static int frameTimer;
    private static float particleScale;
    private static int particleCount;

    private static int[] particleFrames;
    private static float[] particleX;
    private static float[] particleY;
    private static float[] particleVelX;
    private static float[] particleVelY;

    /**
     * advance moves one entry per tick. The value 255 at index 18 ends the effect after 18 ticks.
     */
    private static final int[] frameSprites = {46, 47, 48, 49, 50, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 255};
    private static final int[] particleSprites = {51, 52, 53, 54, 55, 56, 57, 58, 59, -1};

    /**
     * Fixed 18-slot arrays. allocate must run before start, and start's count must not exceed 18.
     */
    public static void allocate() {
        particleFrames = new int[18];
        particleX = new float[18];
        particleY = new float[18];
        particleVelX = new float[18];
        particleVelY = new float[18];
    }

    public static void updateParticles(float dt) {
        if (activeEffect != -1) {
            // Draw particles
            for (int i = 0; i < particleCount; i++) {
                Engine.graphics.drawSprite(particleSprites[particleFrames[i]], (int) particleX[i], (int) particleY[i], 7, 1.0f, 1.5f, 1.5f, 0.0f, false);
            }

            Engine.graphics.drawSprite(frameSprites[frameIndex], originX, originY, 7, 1.0f, particleScale, particleScale, 0.0f, false);

            // Integrate particles
            for (int i = 0; i < particleCount; i++) {
                particleX[i] += particleVelX[i] * dt;
                particleY[i] += particleVelY[i] * dt;
                // Gravity is 1600*1.5 = 2400 px/s², added to the vertical speed every frame.
                particleVelY[i] = particleVelY[i] + 1600.0f * dt * 1.5f;
            }
        }
    }

    public static void start(int effect, int x, int y, float scale, int count) {
        if (activeEffect == -1) {
            Engine.audio.playSound(0, 1);

            activeEffect = effect;
            originX = x;
            originY = y;
            particleScale = scale;
            particleCount = count;

            for (int i = 0; i < particleCount; i++) {
                particleFrames[i] = RandomUtil.random(0, 8);
                particleX[i] = x;
                particleY[i] = y;
                // Horizontal speed is 30 to 225 px/s with a random sign. Vertical speed starts at
                // -450 to -900, so particles first move toward smaller y and then fall back.
                particleVelX[i] = RandomUtil.random(20.0f, 150.0f) * 1.5f;
                if (RandomUtil.random(1) == 0) {
                    particleVelX[i] = 0.0f - particleVelX[i];
                }
                particleVelY[i] = -RandomUtil.random(300.0f, 600.0f) * 1.5f;
            }
        }
    }

    public static int advance(float dt) {
        if (activeEffect != -1) {
            // The timer counts milliseconds and steps a frame once it passes 40. At dt 0.016 it
            // reaches 48 every third call, so 18 steps take about 0.86 s.
            frameTimer = (int) (frameTimer + dt * 1000.0f);
            if (frameTimer > 40) {
                frameTimer = 0;
                frameIndex++;
                if (frameSprites[frameIndex] == 255) {
                    int effect = activeEffect;
                    activeEffect = -1;
                    return effect;
                }
            }
        }
        return -1;
    }

    public static void stop() {
        activeEffect = -1;
        frameIndex = 0;
        frameTimer = 0;
    }

    public static boolean isIdle() {
        return activeEffect == -1;
    }

    public static int getActiveEffect() {
        return activeEffect;
    }
}
