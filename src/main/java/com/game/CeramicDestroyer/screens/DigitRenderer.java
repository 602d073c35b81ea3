/*
 * Draws a non-negative integer as digit sprites, peeling digits from lowest to highest with % 10
 * and / 10. Each digitSprites table maps the digits 0–9 to sprite ids, so it needs ten entries.
 */
package com.game.CeramicDestroyer.screens;

import com.dalretec.gbd.Engine;

public final class DigitRenderer {
    /**
     * Caps at 7, so larger values show only their lowest seven digits.
     */
    private static int digitCount(int value) {
        if (value >= 1000000) {
            return 7;
        }
        if (value >= 100000) {
            return 6;
        }
        if (value >= 10000) {
            return 5;
        }
        if (value >= 1000) {
            return 4;
        }
        if (value >= 100) {
            return 3;
        }
        return value >= 10 ? 2 : 1;
    }

    public static void drawNumberSpaced(int value, int x, int y, int spacing, int[] digitSprites) {
        int count = digitCount(value);
        for (int i = 0; i < count; i++) {
            int digit = value % 10;
            Engine.graphics.drawSprite(digitSprites[digit], x - (i * spacing), y, 1);
            value /= 10;
        }
    }

    /**
     * The ones digit lands furthest right: for 305, the 5 is at x+48, the 0 at x+32 and the 3 at
     * x+16.
     */
    public static void drawNumberAt(int value, int x, int y, int[] digitSprites, int layer) {
        int count = digitCount(value);
        for (int i = 0; i < count; i++) {
            int digit = value % 10;
            Engine.graphics.drawSprite(digitSprites[digit], ((count - i) * 16) + x, y, layer);
            value /= 10;
        }
    }

    /**
     * Centres the number near x=240 on y=409: for three digits, count/2 is 1, so the ones digit is
     * at 266, the tens at 240 and the hundreds at 214.
     */
    public static void drawNumberCentered(int value, int[] digitSprites) {
        int count = digitCount(value);
        for (int i = 0; i < count; i++) {
            int digit = value % 10;
            Engine.graphics.drawSprite(digitSprites[digit], 240 - ((i - (count / 2)) * 26), 409, 1);
            value /= 10;
        }
    }
}
