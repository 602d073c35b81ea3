package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.graphics.GL10Api;
import com.dalretec.gbd.graphics.PixelFormat;
import com.dalretec.gbd.graphics.Pixmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL texture of one Pixmap. bind uploads it on first use into a power-of-two texture (the image
 * at its top-left), and again when dirty is set. The fields from x on place the image on a TileMap.
 */
public final class Texture {
    /** Bumped when the GL context is lost; names from an older context are dead. */
    private static int context;
    /**
     * Names disposed in the current context, waiting for deleteFreed.
     */
    private static final ArrayList<Integer> freed = new ArrayList<Integer>();
    /**
     * A one-int buffer shared by all textures for their GL calls.
     */
    private static final IntBuffer name = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();

    public final Pixmap pixmap;
    /** Layout of the next upload. */
    public PixelFormat format = PixelFormat.RGBA8888;
    /** Set to upload the pixels again on the next bind. */
    public boolean dirty;
    /**
     * Powers of two: a 100x48 image gets a 128x64 texture.
     */
    final int texWidth, texHeight;
    /**
     * 0 means no texture, since GL never names one 0.
     */
    private int id;
    private int idContext;

    public float x, y, scaleX = 1.0f, scaleY = 1.0f, rotation;
    public float red = 1.0f, green = 1.0f, blue = 1.0f, alpha = 1.0f;
    public int depth, spriteIndex, drawMode;
    public int clipX, clipY, clipWidth, clipHeight;
    public boolean flipX, flipY, shaded;

    public Texture(Pixmap pixmap) {
        this.pixmap = pixmap;
        texWidth = powerOfTwo(pixmap.getWidth());
        texHeight = powerOfTwo(pixmap.getHeight());
    }

    private static int powerOfTwo(int n) {
        int p = 1;
        // An n of 0 or less gives 1.
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    public void bind(GL10Api gl) {
        int glFormat = format == PixelFormat.RGB888 ? GL10.GL_RGB : GL10.GL_RGBA;
        // A name from an older context is treated as absent and is not deleted.
        if (id == 0 || idContext != context) {
            name.clear();
            gl.genTextures(name);
            id = name.get(0);
            idContext = context;
            gl.bindTexture(id);
            gl.setTexParameter(GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.setTexParameter(GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            // null data reserves the whole texture; only the image area is filled below.
            gl.texImage2D(0, glFormat, texWidth, texHeight, glFormat, GL10.GL_UNSIGNED_BYTE, null);
            // A new texture always gets its first upload.
            dirty = true;
        } else {
            gl.bindTexture(id);
        }
        if (dirty) {
            gl.texSubImage2D(pixmap.getWidth(), pixmap.getHeight(), glFormat, GL10.GL_UNSIGNED_BYTE, pixmap.getPixels(format));
            dirty = false;
        }
    }

    /** The GL texture is deleted by the next deleteFreed; a later bind makes a new one. */
    public void dispose() {
        // Names of an older context died with it, so they are not queued.
        if (id != 0 && idContext == context) {
            freed.add(id);
        }
        id = 0;
    }

    /** Deletes the textures disposed since the last call. Runs on the GL thread while drawing. */
    public static void deleteFreed(GL10Api gl) {
        // One deleteTextures call per name.
        for (int i = 0; i < freed.size(); i++) {
            name.put(0, freed.get(i));
            gl.deleteTextures(name);
        }
        freed.clear();
    }

    /** After a new GL context every texture is made and uploaded again on its next bind. */
    public static void contextLost() {
        context++;
        // Queued names belonged to the dead context; deleting them could hit names the new context
        // reused.
        freed.clear();
    }
}
