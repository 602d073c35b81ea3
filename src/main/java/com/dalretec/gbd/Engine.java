/*
 * Holds the engine's subsystems in static fields, so any class can reach them without being handed
 * references; for example, Files gets assets through app and SpriteSheet reads the sheet through
 * files.
 */
package com.dalretec.gbd;

import com.dalretec.gbd.application.CCAndroidApplication;
import com.dalretec.gbd.audio.SoundManager;
import com.dalretec.gbd.files.Files;
import com.dalretec.gbd.graphics.Display;
import com.dalretec.gbd.graphics.Graphics;
import com.dalretec.gbd.graphics.g2d.Camera;
import com.dalretec.gbd.input.Input;

/**
 * The engine's subsystems. CCAndroidApplication.initialize fills every field before the game runs.
 */
public final class Engine {
    public static CCAndroidApplication app;
    public static Graphics graphics;
    public static SoundManager audio;
    public static Files files;
    public static Input input;
    /**
     * onSurfaceChanged resets its size, which scales touch coordinates into game space.
     */
    public static Display display;
    /**
     * Graphics.drawSprite adds its offset to each queued sprite.
     */
    public static Camera camera;

    private Engine() {
    }
}
