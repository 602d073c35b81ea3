package com.game.CeramicDestroyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalretec.gbd.graphics.Blending;
import com.dalretec.gbd.graphics.Format;
import com.dalretec.gbd.graphics.Pixmap;
import com.game.CeramicDestroyer.effects.GameState;
import com.game.CeramicDestroyer.effects.ItemQueue;
import com.game.CeramicDestroyer.effects.LevelProgress;
import com.game.CeramicDestroyer.effects.SequenceController;
import com.game.CeramicDestroyer.levels.ImageLevelTables;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under a running level: the item queue, the broken percent and the level tables. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The first n slots; -1 marks an empty slot.
     */
    private static int[] head(ItemQueue q, int n) {
        return Arrays.copyOf(q.slots, n);
    }

    @Test
    public void queueKeepsLevelOrderSwapsHeadAndTakesPiecesInFront() {
        new GameRun(); // the engine, for SequenceController's drawing and sounds
        ItemQueue q = new ItemQueue();
        q.loadLevel(14); // seven items
        GameState.gearRotation = 50;
        // Every slot past the 3 new items is reset to -1.
        q.loadLevel(5); // 2, 0, 2: nothing left over from the longer level
        assertArrayEquals(new int[] {2, 0, 2, -1, -1, -1, -1, -1}, head(q, 8));
        assertEquals(0, GameState.gearRotation); // the dial angle restarts
        // The first empty slot is the item count, 3.
        assertEquals(3, q.findEmptySlot());

        // loading the sling: take the head, move up; swapping: the sling's item goes to the head
        int loaded = q.getHead();
        q.shiftSlots();
        assertEquals(2, loaded);
        assertArrayEquals(new int[] {0, 2, -1}, head(q, 3));
        int next = q.getHead();
        q.setHead(loaded);
        assertEquals(0, next);
        assertArrayEquals(new int[] {2, 2, -1}, head(q, 3));
        assertEquals(2, q.findEmptySlot()); // unused items, counted for the bonus
        q.shiftSlots();
        q.shiftSlots();
        assertTrue(q.isHeadEmpty());
        assertEquals(0, q.findEmptySlot());

        // level 3: after the first shot an item with three plain pieces shows at (240, 300)
        GameState.stage = 2;
        // Stage 2 is level 3; the scroll base is set from its item point before the queue loads.
        GameState.setScrollBase(ImageLevelTables.itemPoints[2]);
        q.loadLevel(2);
        SequenceController tool = new SequenceController(q);
        tool.reset();
        tool.spawnPieces();
        // Takes the first item into the sling; the hit at (250, 310) lands on the item at (240,
        // 300).
        q.shiftSlots();
        tool.advance();
        tool.update(0.05f);
        tool.checkHit(250, 310);
        tool.update(0.05f);
        assertFalse(tool.isComplete());
        // While the pieces fly, the three front slots stay empty and the level's items wait from
        // slot 3.
        assertArrayEquals(new int[] {-1, -1, -1, 2, 0, 2, -1}, head(q, 7));
        for (int i = 0; i < 100 && !tool.isComplete(); i++) {
            tool.update(0.05f);
        }
        assertTrue(tool.isComplete());
        // Once done, the three plain pieces (kind 0) fill the front slots.
        assertArrayEquals(new int[] {0, 0, 0, 2, 0, 2, -1}, head(q, 7));
    }

    /** A wall of 40 breakable pixels; one more at exactly the alpha limit does not count. */
    private static Pixmap wall(int breakable) {
        Pixmap p = new Pixmap(10, 10, Format.RGBA8888);
        // No blending, so each pixel keeps the alpha set here instead of being blended over the
        // transparent start.
        Pixmap.setBlending(Blending.None);
        p.setColor(1, 1, 1, 1);
        // wall(40): 39 opaque pixels, plus the one just above the threshold, make 40; the one at
        // exactly the threshold is not counted.
        for (int i = 0; i < breakable - 1; i++) {
            p.drawPixel(i % 10, i / 10);
        }
        p.setColor(1, 1, 1, (GameState.alphaThreshold + 1) / 255f);
        p.drawPixel(9, 9);
        p.setColor(1, 1, 1, GameState.alphaThreshold / 255f);
        p.drawPixel(8, 9);
        return p;
    }

    private static void breakPixels(LevelProgress p, int n) {
        for (int i = 0; i < n; i++) {
            p.increaseBroken();
        }
        p.updatePercent();
    }

    @Test
    public void percentTruncatesAndGainIsTheRiseSinceTheLastRecount() {
        LevelProgress p = new LevelProgress();
        p.reset();
        p.countTotal(wall(40));
        // Both percent and gain change only on updatePercent, not on each broken pixel.
        p.updatePercent();
        assertEquals(0, p.getPercent());
        assertEquals(40, p.getRemaining());

        // 3 / 40 = 7.5 %, truncated to 7; gain 0.7 × 7 = 4.9, truncated to 4.
        breakPixels(p, 3); // 7.5 %
        assertEquals(7, p.getPercent());
        assertEquals(4, p.getGain()); // 0.7 * 7
        assertEquals(37, p.getRemaining());
        breakPixels(p, 1); // 10 %
        assertEquals(10, p.getPercent());
        assertEquals(2, p.getGain()); // 0.7 * 3
        breakPixels(p, 0);
        assertEquals(0, p.getGain());
        // 40 / 40 = 100 %.
        breakPixels(p, 36);
        assertEquals(100, p.getPercent()); // the level is won at exactly 100
        assertEquals(0, p.getRemaining());
        assertEquals(40, p.getBroken());

        // the next level starts from nothing broken
        p.reset();
        p.countTotal(wall(20));
        p.updatePercent();
        assertEquals(0, p.getPercent());
        assertEquals(0, p.getBroken());
        assertEquals(20, p.getRemaining());
        breakPixels(p, 10);
        assertEquals(50, p.getPercent());
        // 10 / 20 = 50 %, and 0.7 × 50 = 35, counted from 0 after reset.
        assertEquals(35, p.getGain());
    }

    @Test
    public void everyLevelsTablesHoldWhatTheReadersIndex() throws Exception {
        int levels = ImageLevelTables.imagePaths.length;
        // 140 levels, 20 per world.
        assertEquals(140, levels);
        assertEquals(levels, ImageLevelTables.queueTables.length);
        assertEquals(levels, ImageLevelTables.ceramicTables.length);
        assertEquals(levels, ImageLevelTables.timelineTables.length);
        assertEquals(levels, ImageLevelTables.itemPoints.length);
        assertEquals(levels, ImageLevelTables.itemOffsets.length);
        for (int s = 0; s < levels; s++) {
            String at = "level index " + s;
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                    .open(ImageLevelTables.imagePaths[s].replace("//", "/"))) {
                assertTrue(at, in.read() >= 0);
            }
            assertTrue(at, ImageLevelTables.itemPoints[s] >= 0);

            // ItemQueue: item kinds 0-3 (sprite tables of 4), ended by -1 within its 15 slots
            int[] kinds = ImageLevelTables.queueTables[s];
            int items = 0;
            // Needs the -1 end marker; a table without one runs out of bounds and fails.
            while (kinds[items] != -1) {
                assertTrue(at, kinds[items] >= 0 && kinds[items] <= 3);
                items++;
            }
            assertTrue(at, items >= 1 && items <= 15);

            // CeramicField: rows (type 0-2, x, y) ended by a -1 type, at most its 20 ceramics
            int[][] path = ImageLevelTables.ceramicTables[s];
            int ceramics = 0;
            while (path[ceramics][0] != -1) {
                assertTrue(at, path[ceramics].length >= 3);
                assertTrue(at, path[ceramics][0] >= 0 && path[ceramics][0] <= 2);
                ceramics++;
            }
            assertTrue(at, ceramics <= 20);

            // SequenceController: rows (start, kind, x, y, end, pieces) ended by a -1 start; starts
            // never fall (it waits for each row's start in turn), pieces 1-3 (three flying slots),
            // and every piece still fits in the 15-slot queue
            int[][] data = ImageLevelTables.timelineTables[s];
            int pieces = 0;
            for (int r = 0; data[r][0] != -1; r++) {
                int[] row = data[r];
                assertEquals(at, 6, row.length);
                // The first start is at least 1, and each later start is at least the one before.
                assertTrue(at, row[0] >= 1 && (r == 0 || row[0] >= data[r - 1][0]));
                assertTrue(at, row[1] >= 0 && row[1] <= 3);
                assertTrue(at, row[4] > row[0]);
                assertTrue(at, row[5] >= 1 && row[5] <= 3);
                pieces += row[5];
            }
            // Level items plus every piece, worked out, must still fit in the 15 slots.
            assertTrue(at, items + pieces <= 15);
        }
    }
}
