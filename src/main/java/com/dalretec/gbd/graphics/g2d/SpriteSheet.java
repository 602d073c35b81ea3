package com.dalretec.gbd.graphics.g2d;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Pixmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The sprites by id. The sheet is a text file, one sprite a line, '#' starting a comment:
 * {@code <id> <group> <png asset path> <pivotX> <pivotY>}.
 */
public final class SpriteSheet {
    /** Indexed by id; null for ids the sheet leaves out. */
    public static Sprite[] sprites;
    /**
     * The path last read; load skips a repeat of it.
     */
    private static String sheetPath;

    private SpriteSheet() {
    }

    /** Reads the sheet at path. Reading the same sheet again does nothing. */
    public static void load(String path) {
        // Compared by content, so loading the same path again keeps decoded images.
        if (path.equals(sheetPath)) {
            return;
        }
        ArrayList<Sprite> list = new ArrayList<Sprite>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(Engine.files.getFile(path).read(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                int comment = line.indexOf('#');
                // A '#' anywhere cuts off the rest of the line.
                line = (comment < 0 ? line : line.substring(0, comment)).trim();
                if (line.isEmpty()) {
                    continue;
                }
                // Fewer than five fields throws ArrayIndexOutOfBoundsException, and a bad number
                // throws NumberFormatException.
                String[] f = line.split("\\s+");
                int id = Integer.parseInt(f[0]);
                // Gaps stay null so ids index directly; ids 0 and 5 give length 6.
                while (list.size() <= id) {
                    list.add(null);
                }
                // A repeated id replaces the earlier line.
                list.set(id, new Sprite(Integer.parseInt(f[1]), f[2], Float.parseFloat(f[3]), Float.parseFloat(f[4])));
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(path, e);
        }
        // Set only after the whole file parses, so a failure leaves the previous sheet and path.
        sprites = list.toArray(new Sprite[list.size()]);
        sheetPath = path;
    }

    /**
     * Decodes the PNGs of a group's sprites that are not decoded yet.
     *
     * @return whether it decoded any
     */
    public static boolean loadGroup(int group) {
        boolean decoded = false;
        // load must have run first, since sprites is null before it.
        for (Sprite s : sprites) {
            if (s != null && s.group == group && s.image == null) {
                // Each sprite decodes its own Pixmap, even when paths repeat.
                s.image = new Pixmap(Engine.files.getFile(s.path)).getTexture();
                decoded = true;
            }
        }
        return decoded;
    }

    /** The sprite with this id, or null if there is none or it is not loaded. */
    public static Sprite get(int id) {
        if (sprites == null || id < 0 || id >= sprites.length || sprites[id] == null || sprites[id].image == null) {
            return null;
        }
        return sprites[id];
    }

    /**
     * Whether the box [x - padLeft, x + padRight] x [y - padTop, y + padBottom] meets the sprite
     * drawn with its pivot at (spriteX, spriteY). A missing sprite is never hit.
     */
    public static boolean hitTest(int x, int y, int padLeft, int padTop, int padRight, int padBottom, int spriteId, int spriteX, int spriteY) {
        Sprite s = get(spriteId);
        if (s == null) {
            return false;
        }
        // Pivots are measured from the top-left, so this is the image's top-left corner; no Camera
        // offset is added.
        float left = spriteX - s.getPivotX();
        float top = spriteY - s.getPivotY();
        // Box edges are inclusive and the sprite's far edges exclusive: a 10-wide sprite at left 0
        // is hit at x 9 but not at x 10.
        return x + padRight >= left && x - padLeft < left + s.getWidth()
                && y + padBottom >= top && y - padTop < top + s.getHeight();
    }
}
