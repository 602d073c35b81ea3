package com.game.CeramicDestroyer.effects;

import com.game.CeramicDestroyer.levels.ImageLevelTables;
import com.dalretec.gbd.Engine;

/**
 * Shows the level's items on a timeline. Touching a shown item sends its pieces
 * flying into the queue, which is then scrolled to make room for them.
 */
public final class SequenceController {

	private static final int[] SPRITE_IDS = new int[]{223, 221, 224, 222};

	private static final int[] PIECE_SPRITES = new int[]{17, 18, 22, 23};
	private static final int[] PIECE_X = new int[]{455, 455, 455};
	private static final int[] PIECE_Y = new int[]{153, 113, 83};

	private static final int[] SLOT_SPRITES = new int[]{17, 18, 22, 23};
	private static final int[] SLOT_X = new int[]{455, 455, 455, 455, 455, 455, 455, 455, 455};
	private static final int[] SLOT_Y = new int[]{153, 113, 83, 55, 26, -2, -30, -58, -86};

	private boolean[] m_active = new boolean[3];
	private boolean[] m_show = new boolean[3];
	private float[] m_showAlpha = new float[3];
	private int m_flightItem;
	private boolean[] m_touched = new boolean[3];
	private boolean m_flightDone;
	private boolean m_cleared;
	private float m_count;
	private float m_ringAngle;
	private float[] m_px = new float[3];
	private float[] m_py = new float[3];
	private float[] m_pz = new float[3];
	private float[] m_showScale = new float[3];
	private int[] m_showPhase = new int[3];
	private int[] m_pieceKind = new int[3];
	private float[] m_scale = new float[3];
	private int[] m_data = new int[3];
	private int[] m_showData = new int[3];
	private float[] m_alpha = new float[3];
	private float[] m_velocity_y = new float[3];

	private int m_time;
	private int spawnSlot;
	private int m_released;
	private int m_incoming;
	private int m_scrollStep;

	private boolean m_bflash;
	private float m_flashTime;

	private ItemQueue board;

	public SequenceController(ItemQueue board) {
		this.board = board;
	}

	private void setCleared(boolean cleared) {
		m_cleared = cleared;
		m_scrollStep = 0;
	}

	private void adjustAlpha(boolean touched, int slot) {
		m_show[slot] = true;
		m_showScale[slot] = m_scale[slot];
		m_showData[slot] = m_data[slot];
		m_showAlpha[slot] = m_alpha[slot];
		m_showPhase[slot] = touched ? 0 : 1;
		m_flightItem = touched ? m_data[slot] : m_flightItem;
		m_flightDone = !touched;
		m_released = 0;
		for (int i = 0; i < 3; i++) {
			m_pieceKind[i] = -1;
			m_px[i] = 0.0f;
			m_py[i] = 0.0f;
			m_pz[i] = 0.0f;
			m_velocity_y[i] = 0.0f;
		}
		m_active[slot] = false;
	}

	public final void reset() {
		for (int i = 0; i < 3; i++) {
			m_show[i] = false;
			m_active[i] = false;
			m_data[i] = 0;
			m_alpha[i] = 1.0f;
			m_showAlpha[i] = 1.0f;
			m_touched[i] = false;
		}
		m_time = 0;
		m_flightDone = true;
		m_cleared = false;
		m_incoming = 0;
		m_scrollStep = 0;
		m_ringAngle = 0.0f;
		spawnSlot = 0;
		for (int i = 0; i < 3; i++) {
			m_pieceKind[i] = -1;
		}
		m_bflash = false;
	}

	/**
	 * Advances per frame; frac is the frame's elapsed time. m_ringAngle grows by 20 per second of
	 * frac.
	 */
	public final void update(float frac) {
		m_ringAngle += 20.0f * frac;

		for (int i = 0; i < 3; i++) {
			if (m_active[i]) {
				// Scale is exactly 0 only on the first frame after spawnPieces claims the slot, so
				// the sound and the danger check run once per shown item.
				if (m_scale[i] == 0.0f) {
					if (ImageLevelTables.timelineTables[GameState.stage][m_data[i]][3] <= ImageLevelTables.itemPoints[GameState.stage]) {
						m_flashTime = 0.0f;
						m_bflash = true;
					}
					Engine.audio.playSound(0, 2);
				}
				m_scale[i] += 2.0f * frac;
				if (m_scale[i] >= 1.0f) {
					m_scale[i] = 1.0f;
				}
				final int kind = ImageLevelTables.timelineTables[GameState.stage][m_data[i]][1];
				final int x = ImageLevelTables.timelineTables[GameState.stage][m_data[i]][2];
				final int y = ImageLevelTables.timelineTables[GameState.stage][m_data[i]][3];
				// Once the step counter reaches the item's column 4 the item times out and moves
				// to the fade-out display without releasing pieces.
				if (m_active[i] && m_time >= ImageLevelTables.timelineTables[GameState.stage][m_data[i]][4]) {
					adjustAlpha(false, i);
				}
				// Alpha falls toward 0 as m_time nears column 4; with 3 steps left it is 0.999,
				// and it goes negative past it.
				m_alpha[i] = 0.333f * (ImageLevelTables.timelineTables[GameState.stage][m_data[i]][4] - m_time);
				Engine.graphics.drawSprite(225, x, y, 3, m_alpha[i], m_scale[i], m_scale[i], m_ringAngle, false);
				Engine.graphics.drawSprite(SPRITE_IDS[kind], x, y, 3, m_alpha[i], m_scale[i], m_scale[i], 0.0f, false);
			}
			if (m_show[i]) {
				final int kind = ImageLevelTables.timelineTables[GameState.stage][m_showData[i]][1];
				final int x = ImageLevelTables.timelineTables[GameState.stage][m_showData[i]][2];
				final int y = ImageLevelTables.timelineTables[GameState.stage][m_showData[i]][3];
				Engine.graphics.drawSprite(225, x, y, 3, m_showAlpha[i], m_showScale[i], m_showScale[i], m_ringAngle, false);
				Engine.graphics.drawSprite(SPRITE_IDS[kind], x, y, 3, m_showAlpha[i], m_showScale[i], m_showScale[i], 0.0f, false);
				switch (m_showPhase[i]) {
					case 0:
						// release one piece every 0.2 seconds until all of the item's pieces are out
						boolean allReleased = false;
						// m_count is shared by all three display slots, so only one item should be
						// releasing pieces at a time.
						if ((m_count += frac) > 0.2f) {
							m_count = 0.0f;
							// m_released indexes m_pieceKind, which has 3 entries, so column 5 of the
							// item table must be at most 3.
							m_pieceKind[m_released] = ImageLevelTables.timelineTables[GameState.stage][m_flightItem][1];
							if (++m_released >= ImageLevelTables.timelineTables[GameState.stage][m_flightItem][5]) {
								allReleased = true;
							}
						}
						if (allReleased) {
							m_showPhase[i] = 1;
							break;
						}
						break;
					case 1:
						if ((m_showScale[i] -= 3.0f * frac) <= 0.0f) {
							m_show[i] = false;
							break;
						}
						break;
				}
			}
		}
		if (!m_flightDone) {
			// Pieces fly with x progress 0 to 1 in about 0.93 seconds (0.5 * 1.5 * 1.2 = 0.9 per
			// second). Y first speeds up, then slows past 0.5 but never reverses.
			for (int i = 0; i < ImageLevelTables.timelineTables[GameState.stage][m_flightItem][5]; i++) {
				if (m_pieceKind[i] != -1) {
					m_px[i] += frac * 0.5 * 1.5 * 1.2000000476837158;
					if (m_py[i] <= 0.5f) {
						m_py[i] += m_velocity_y[i] * frac * 1.5 * 1.2000000476837158;
						m_velocity_y[i] += 1.2f * frac;
					}
					if (m_py[i] > 0.5f) {
						m_py[i] += m_velocity_y[i] * frac * 1.5 * 1.2000000476837158;
						m_velocity_y[i] -= 1.2f * frac;
						if (m_velocity_y[i] <= 0.0f) {
							m_velocity_y[i] = 0.01f;
						}
					}
					if (m_px[i] >= 1.0f) {
						Engine.audio.playSound(2, 13);
						board.slots[i] = m_pieceKind[i];
						m_px[i] = 1.0f;
						m_py[i] = 1.0f;
						m_pieceKind[i] = -1;
						// The flight ends only when the last piece lands; earlier pieces land
						// first because all start together and x moves at the same rate.
						if (i == ImageLevelTables.timelineTables[GameState.stage][m_flightItem][5] - 1) {
							m_flightDone = true;
						}
					}
				}
			}
		}
		for (int i = 0; i < 3; i++) {
			// A touched item is only acted on once no flight is running, so a second touch waits
			// until the current pieces have landed.
			if (m_touched[i] && m_flightDone) {
				adjustAlpha(true, i);
				m_touched[i] = false;
				setCleared(true);
				// The queue's 15 slots are shifted down by m_incoming, dropping the last m_incoming
				// entries and clearing the front for the new pieces.
				m_incoming = ImageLevelTables.timelineTables[GameState.stage][m_flightItem][5];
				// shift the queue to make room for the new pieces
				for (int j = 15 - m_incoming - 1; j >= 0; j--) {
					board.slots[m_incoming + j] = board.slots[j];
					board.slots[j] = -1;
				}
			}
		}
		if (!m_flightDone) {
			for (int i = 0; i < ImageLevelTables.timelineTables[GameState.stage][m_flightItem][5]; i++) {
				if (m_pieceKind[i] != -1) {
					final int x = ImageLevelTables.timelineTables[GameState.stage][m_flightItem][2];
					final int y = ImageLevelTables.timelineTables[GameState.stage][m_flightItem][3];
					Engine.graphics.drawSprite(PIECE_SPRITES[m_pieceKind[i]], (PIECE_X[i] - x) * m_px[i] + x, (GameState.scrollBase - PIECE_Y[i] - y) * m_py[i] + y, 3);
				}
			}
		}
	}

	public final void checkHit(float x, float y) {
		for (int i = 0; i < 3; i++) {
			if (m_active[i]) {
				final float itemX = ImageLevelTables.timelineTables[GameState.stage][m_data[i]][2];
				final float itemY = ImageLevelTables.timelineTables[GameState.stage][m_data[i]][3];
				if (Math.sqrt((x - itemX) * (x - itemX) + (y - itemY) * (y - itemY)) < 108.0) {
					m_touched[i] = true;
				}
			}
		}
	}

	public final void advance() {
		m_time++;
		spawnPieces();
	}

	public final void updateFlash(float value) {
		m_flashTime += value;
		if (m_flashTime > 1.0f) {
			m_flashTime = 0.0f;
			m_bflash = false;
		}
	}

	public final void spawnPieces() {
		// Several items can share one start step, so this loops; if all three display slots are
		// busy the item is skipped but still consumed.
		while (m_time == ImageLevelTables.timelineTables[GameState.stage][spawnSlot][0]) {
			for (int i = 0; i < 3; i++) {
				if (!m_active[i]) {
					m_active[i] = true;
					m_scale[i] = 0.0f;
					m_data[i] = spawnSlot;
					break;
				}
			}
			spawnSlot++;
		}
	}

	public final boolean isComplete() {
		return m_flightDone;
	}

	public final boolean isCleared() {
		return m_cleared;
	}

	public final void render() {
		for (int i = 0; i < 9; i++) {
			if (board.slots[i] != -1) {
				// While m_scrollStep runs from 0 to m_incoming * 7 the queue is drawn offset by
				// (m_incoming * 7 - m_scrollStep) * 4 pixels, so it scrolls into place, e.g. 3 pieces
				// start 84 pixels off.
				Engine.graphics.drawSprite(SLOT_SPRITES[board.slots[i]], SLOT_X[i], GameState.scrollBase - SLOT_Y[i] - (m_incoming * 7 - m_scrollStep) * 4, 2, 1.0f, 0.5f, 0.5f, 0.0f, false);
				GameState.gearRotation -= 5;
				GameState.smallGearRotation += 5;
			}
		}
		// When the scroll ends, the cleared flag drops and m_scrollStep restarts at 0.
		if (++m_scrollStep == m_incoming * 7 + 1) {
			setCleared(false);
		}
		Engine.graphics.drawSprite(226, 420, GameState.scrollBase, 2, 1.0f, 1.0f, 1.0f, GameState.gearRotation, false);
		Engine.graphics.drawSprite(227,428, GameState.scrollBase - 33, 2, 1.0f, 1.0f, 1.0f, GameState.smallGearRotation, false);
	}

	public final boolean isFlashing() {
		return m_bflash;
	}

	public final void stopFlash() {
		m_bflash = false;
	}

}
