/*
 * Drives the text writer, the text batch and the grid tile map on a Canvas2 whose GL is a dynamic
 * proxy, then checks the x values the proxy captured, in draw order. Fonts and map fields are
 * filled in by reflection through GameRun, which turns a wrong field name into an AssertionError.
 */
package com.dalretec.gbd.graphics.text;

import static org.junit.Assert.assertEquals;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.graphics.Format;
import com.dalretec.gbd.graphics.GL10Api;
import com.dalretec.gbd.graphics.Graphics;
import com.dalretec.gbd.graphics.Pixmap;
import com.dalretec.gbd.graphics.g2d.Canvas2;
import com.dalretec.gbd.graphics.g2d.Sprite;
import com.dalretec.gbd.graphics.g2d.SpriteSheet;
import com.dalretec.gbd.graphics.g2d.Texture;
import com.dalretec.gbd.graphics.map.Cell;
import com.dalretec.gbd.graphics.map.FrameIndex;
import com.dalretec.gbd.graphics.map.TileMap;
import com.dalretec.gbd.graphics.render.Font;
import com.dalretec.gbd.graphics.render.Metrics;
import com.dalretec.gbd.math.Rect;
import com.game.CeramicDestroyer.GameRun;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The text and tile-map drawing, on a canvas whose GL records the bottom-left x of each quad.
 * Their fonts, entries and maps are filled in directly: no code here loads them.
 */
public class TextAndTileMapTest {
    /**
     * JUnit makes a new instance for each test, so each list holds only that test's draws.
     */
    private final List<Float> drawnX = new ArrayList<>();
    private final Canvas2 canvas = new Canvas2((GL10Api) Proxy.newProxyInstance(GL10Api.class.getClassLoader(),
            new Class<?>[] {GL10Api.class}, (proxy, method, args) -> {
                if (method.getName().equals("vertexPointer")) {
                    // The third argument is the vertex buffer, and its element 0 is the quad's x.
                    drawnX.add(((FloatBuffer) args[2]).get(0));
                }
                // Every call answers null, which suits void GL methods; a method returning a
                // primitive would throw on unboxing.
                return null;
            }), 800);
    private final Texture image = new Pixmap(8, 8, Format.RGBA8888).getTexture();
    private final Font style = new Font();

    /** A font whose 'A' and 'B' advance 10 and whose lines are 16 high. */
    private FontMap font() {
        style.metrics = new Metrics();
        style.metrics.texture = image;
        FontMap font = new FontMap();
        font.lineHeight = font.leading = 16;
        // The page is indexed by char code, so only 'A' and 'B' have glyphs and all others stay
        // null.
        Glyph[][] pages = {new Glyph[512]};
        pages[0]['A'] = new Glyph();
        pages[0]['B'] = new Glyph();
        pages[0]['A'].advance = pages[0]['B'].advance = 10;
        // set looks the field up on FontMap's own class, so glyphs must be declared there, not on
        // a superclass.
        GameRun.set(font, "glyphs", pages);
        return font;
    }

    private TextWriter writer() {
        TextWriter w = new TextWriter();
        w.setFont(style, font());
        return w;
    }

    @Test
    public void writerDrawsWithItsFontAndAlignsByTheLineWidth() {
        // "AB" is 20 wide. LEFT starts at 100, giving 100 and 110; CENTER starts at 100 - 20/2 =
        // 90, giving 90 and 100; RIGHT starts at 100 - 20 = 80, giving 80 and 90.
        writer().drawText(canvas, new StringBuffer("AB"), 0, 2, 100, 50, TextAlign.LEFT);
        writer().drawText(canvas, new StringBuffer("AB"), 0, 2, 100, 50, TextAlign.CENTER);
        writer().drawText(canvas, new StringBuffer("AB"), 0, 2, 100, 50, TextAlign.RIGHT);
        assertEquals(List.of(100f, 110f, 90f, 100f, 80f, 90f), drawnX);
    }

    @Test
    public void batchDrawsTheEntriesOfTheGroupAsked() {
        TextBatch batch = new TextBatch();
        batch.init();
        // The first buffer that init made is filled in field by field.
        TextBuffer block = ((TextBuffer[]) GameRun.get(TextBatch.class, batch, "blocks"))[0];
        ((StringBuffer) GameRun.get(TextBuffer.class, block, "text")).append("AB");
        TextEntry entry = ((TextEntry[]) GameRun.get(TextBuffer.class, block, "entries"))[0];
        entry.end = 2;
        entry.x = 100;
        TextSlot slot = ((TextSlot[]) GameRun.get(TextBuffer.class, block, "slots"))[0];
        slot.used = true;
        slot.layout.setFont(style, font());
        GameRun.set(block, "limit", 1);
        // The entry at x 100 yields the same two quads as the LEFT case above.
        batch.draw(0, canvas, 800);
        assertEquals(List.of(100f, 110f), drawnX);
    }

    @Test
    public void gridMapDrawsItsLastColumnAndRow() throws Exception {
        Engine.graphics = new Graphics();
        Constructor<Sprite> sprite = Sprite.class.getDeclaredConstructor(int.class, String.class, float.class, float.class);
        sprite.setAccessible(true);
        SpriteSheet.sprites = new Sprite[] {sprite.newInstance(0, "tile.png", 0f, 0f)};
        SpriteSheet.sprites[0].image = image;
        Cell[][] cells = new Cell[2][2];
        for (int k = 0; k < 2; k++) {
            for (int n = 0; n < 2; n++) {
                cells[k][n] = new Cell();
                // n is the column and k the row, each step 32 pixels.
                cells[k][n].x = n * 32;
                cells[k][n].y = k * 32;
            }
        }
        TileMap map = new TileMap();
        Object[] fields = {"visible", true, "useGrid", true, "columns", 2, "rows", 2, "cellWidth", 32, "cellHeight", 32,
            "cells", cells, "tileIds", new int[1], "entries", new FrameIndex[0]};
        for (int i = 0; i < fields.length; i += 2) {
            GameRun.set(map, (String) fields[i], fields[i + 1]);
        }
        Rect view = new Rect();
        view.right = view.bottom = 63; // the whole 2 x 2 map
        // The view's edges 0 and 63 take in both columns and both rows, so each cell gives one
        // quad, four in all.
        map.render(canvas, view);
        // rows top to bottom, each right to left
        assertEquals(List.of(32f, 0f, 32f, 0f), drawnX);
    }
}
