package com.dalretec.gbd.graphics;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.g2d.Canvas2;
import com.dalretec.gbd.graphics.g2d.Sprite;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;
import com.dalretec.gbd.graphics.g2d.Texture;
import com.dalretec.gbd.graphics.gl.GL10Impl;
import com.dalretec.gbd.graphics.gl.GL11Impl;
import com.dalretec.gbd.graphics.gl.GluProjector;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Draws each frame in the 480x800 game space (y down): the image layers 0..2, then the sprites
 * queued since the last frame, layer 0..7 in turn and in call order within a layer.
 */
public final class Graphics {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    /**
     * A queued layer outside 0..7, or one that is not a whole number, is never drawn.
     */
    private static final int LAYERS = 8;
    /** Floats per queued sprite: layer, id, x, y, alpha, scaleX, scaleY, rotation. */
    private static final int ENTRY = 8;

    /**
     * Image layers are 0..2; other indexes in the setters throw ArrayIndexOutOfBoundsException.
     */
    private final Pixmap[] images = new Pixmap[3];
    private final int[] imageX = new int[3];
    private final int[] imageY = new int[3];
    private final PixelFormat[] formats = {PixelFormat.RGBA8888, PixelFormat.RGBA8888, PixelFormat.RGBA8888};
    private float scale = 1.0f;
    private boolean dirty;
    private boolean blending;
    private boolean decoded;
    private boolean preload;

    /**
     * Room for 256 sprites at first; it doubles when full and never shrinks.
     */
    private float[] queue = new float[ENTRY * 256];
    private int count;

    private final Projector projector = new GluProjector();
    private GL10 gl;
    private GL10Api api;
    private Canvas2 canvas;

    public int getWidth() {
        return WIDTH;
    }

    public int getHeight() {
        return HEIGHT;
    }

    /**
     * Opaque, unscaled, unturned and unflipped.
     */
    public void drawSprite(int id, float x, float y, int layer) {
        drawSprite(id, x, y, layer, 1.0f, 1.0f, 1.0f, 0.0f, false);
    }

    public void drawSprite(int id, float x, float y, int layer, float alpha, float scaleX, float scaleY, float rotationDeg) {
        drawSprite(id, x, y, layer, alpha, scaleX, scaleY, rotationDeg, false);
    }

    /**
     * Queues a sprite with its pivot at (x, y) plus the Camera offset. It is scaled and turned
     * (clockwise on screen) about the pivot; flip mirrors it across the pivot.
     */
    public void drawSprite(int id, float x, float y, int layer, float alpha, float scaleX, float scaleY, float rotationDeg, boolean flip) {
        if (count * ENTRY == queue.length) {
            queue = Arrays.copyOf(queue, queue.length * 2);
        }
        float[] q = queue;
        int i = count++ * ENTRY;
        q[i] = layer;
        q[i + 1] = id;
        // getX is 16.16 fixed point, and >> 16 takes the whole part back, so 5 << 16 = 327680
        // gives 5.
        q[i + 2] = x + (Engine.camera.getX() >> 16);
        q[i + 3] = y + (Engine.camera.getY() >> 16);
        q[i + 4] = alpha;
        // A negative scaleX mirrors the quad about its origin, which is the pivot.
        q[i + 5] = flip ? -scaleX : scaleX;
        q[i + 6] = scaleY;
        q[i + 7] = rotationDeg;
    }

    /** The image of layer 0..2; null draws nothing there. */
    public void setImage(int layer, Pixmap p) {
        images[layer] = p;
    }

    public void setLayerX(int layer, int x) {
        imageX[layer] = x;
    }

    public void setLayerY(int layer, int y) {
        imageY[layer] = y;
    }

    /** Scale of the layer 0 image, from its top-left corner. */
    public void setScale(float s) {
        scale = s;
    }

    /** true uploads the layer images again in the next frame, after their pixels changed. */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** Upload layout of the images of layers from..to. */
    public void setFormat(int from, int to, PixelFormat f) {
        // Both ends are inclusive and must lie within 0..2.
        for (int i = from; i <= to; i++) {
            formats[i] = f;
        }
    }

    /**
     * Blending for every image layer. Layers uploaded as RGBA8888 are blended in any case, so their
     * transparent pixels show what is under them.
     */
    public void setBlending(boolean enabled) {
        blending = enabled;
    }

    /** Reads the sprite sheet; the same sheet again costs nothing. */
    public void loadSpriteSheet(String path) {
        SpriteSheet.load(path);
    }

    /** Decodes the PNGs of a sprite group; a group already decoded costs nothing. */
    public void loadSprites(int group) {
        if (SpriteSheet.loadGroup(group)) {
            // Kept until finishLoading, so several groups share one upload pass.
            decoded = true;
        }
    }

    /** Has the next frame upload the sprites decoded since the last call, before it draws. */
    public void finishLoading() {
        // |= keeps a pending upload if this runs twice before a frame.
        preload |= decoded;
        decoded = false;
    }

    /**
     * Draws the frame with gl (a GL11 is used as one) and empties the sprite queue.
     */
    public void render(GL10 gl) {
        // The wrappers and canvas are rebuilt only when a different gl object arrives.
        if (gl != this.gl) {
            this.gl = gl;
            api = gl instanceof GL11 ? new GL11Impl(gl) : new GL10Impl(gl);
            // Canvas2 is y-up over HEIGHT and flips to the y-down projection itself.
            canvas = new Canvas2(api, HEIGHT);
        }
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        api.setMatrixMode(GL10.GL_PROJECTION);
        api.loadIdentity();
        projector.setOrtho(api, WIDTH, HEIGHT);
        api.setMatrixMode(GL10.GL_MODELVIEW);
        api.loadIdentity();
        api.enable(GL10.GL_TEXTURE_2D);
        api.enableClientState(GL10.GL_VERTEX_ARRAY);
        api.enableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        api.enableClientState(GL10.GL_COLOR_ARRAY);
        api.setBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // dispose only queues names; they are deleted here, on the GL thread, before anything
        // binds.
        Texture.deleteFreed(api);
        if (preload) {
            // Binding uploads every decoded sprite before any sprite is drawn.
            for (Sprite s : SpriteSheet.sprites) {
                if (s != null && s.image != null) {
                    s.image.bind(api);
                }
            }
            preload = false;
        }

        // Images are drawn untinted; the sprite loop below leaves its last alpha set.
        canvas.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
        for (int i = 0; i < images.length; i++) {
            Pixmap p = images[i];
            if (p == null || p.isDisposed()) {
                continue;
            }
            Texture t = p.getTexture();
            // The format reaches GL with the texture's next upload.
            t.format = formats[i];
            // |= keeps a texture's own dirty flag when the layer flag is false.
            t.dirty |= dirty;
            if (blending || formats[i] == PixelFormat.RGBA8888) {
                api.enable(GL10.GL_BLEND);
            } else {
                api.disable(GL10.GL_BLEND);
            }
            // Only layer 0 scales.
            float s = i == 0 ? scale : 1.0f;
            int w = p.getWidth();
            int h = p.getHeight();
            // Game y runs down from the top and Canvas2 y runs up from the bottom: imageY 100 and
            // height 400 at scale 1 give 800 - 100 - 400 = 300.
            canvas.drawSprite(t, imageX[i], HEIGHT - imageY[i] - h * s, 0.0f, 0.0f, w, h, s, s, 0.0f, 0, 0, w, h, false, false);
        }
        // Cleared only after every layer has copied it.
        dirty = false;

        // Sprites always blend, whatever setBlending chose for the images.
        api.enable(GL10.GL_BLEND);
        float[] q = queue;
        // One pass over the whole queue per layer keeps call order within a layer.
        for (int layer = 0; layer < LAYERS; layer++) {
            for (int i = 0; i < count * ENTRY; i += ENTRY) {
                // Missing or unloaded ids are skipped without error.
                Sprite s = q[i] == layer ? SpriteSheet.get((int) q[i + 1]) : null;
                if (s == null) {
                    continue;
                }
                int w = s.getWidth();
                int h = s.getHeight();
                float pivotX = s.getPivotX();
                float pivotY = s.getPivotY();
                // Canvas2 is y-up: the origin is the pivot measured from the bottom-left corner.
                canvas.setRGBA(1.0f, 1.0f, 1.0f, q[i + 4]);
                // For example, a 32x48 sprite with pivot (16, 40) at (100, 200) gives x 84, y 800
                // - (160 + 48) = 592 and origin (16, 8). Rotation is negated because Canvas2 turns
                // counterclockwise.
                canvas.drawSprite(s.image, q[i + 2] - pivotX, HEIGHT - (q[i + 3] - pivotY + h), pivotX, h - pivotY, w, h,
                        q[i + 5], q[i + 6], -q[i + 7], s.getRegionX(), s.getRegionY(), w, h, false, false);
            }
        }
        // The queue holds one frame, so sprites must be queued again for the next.
        count = 0;
    }
}
