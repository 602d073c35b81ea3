package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;

/**
 * Pops up a scaling banner, either for a bonus or for the rank reached by the score.
 */
public final class BonusBanner {

	private static final int[] FRAME_IDS = new int[]{65, 66, 67, 69, 68};

	private boolean m_over;
	private float m_v_tar;
	private float m_w;
	private int m_n2;
	private int m_x;
	private int m_i;


	public final void reset() {
		m_over = false;
		m_v_tar = 0.0f;
		m_w = 0.0f;
		m_n2 = 0;
		m_i = 0;
	}

	public final void update(float value) {
		if (m_over) {
			// The banner grows for about a third of a second, holds until m_w passes 1.2, then
			// shrinks. trigger starts m_w at 0.6 so bonus banners hold shorter than rank banners.
			Engine.graphics.drawSprite(FRAME_IDS[m_x], 240, GameState.scrollBase - 220, 5, 1.0f, m_v_tar, m_v_tar, 0.0f, false);
			switch (m_n2) {
				case 0:
					m_v_tar += value * 3.0f;
					if (m_v_tar >= 1.0f) {
						m_n2 = 1;
						break;
					}
					break;
				case 1:
					if ((m_w += value) > 1.2f) {
						m_n2 = 2;
						break;
					}
					break;
				case 2:
					m_v_tar -= value * 3.0f;
					if (m_v_tar <= 0.0f) {
						m_over = false;
						break;
					}
					break;
			}
		}
	}

	public final void trigger(boolean isSuper) {
		// A banner already showing is not restarted; the new request is dropped.
		if (!m_over) {
			m_over = true;
			if (isSuper) {
				m_x = 4;
				Engine.audio.playSound(0, 17);
			} else {
				m_x = 3;
				Engine.audio.playSound(0, 16);
			}
			m_v_tar = 0.0f;
			m_w = 0.6f;
			m_n2 = 0;
		}
	}

	public final void addScore() {
		m_i++;
	}

	public final void showRankBanner() {
		if (!m_over) {
			m_over = true;
			// The counter is cleared even when below 20000, in which case no banner is shown.
			if (m_i >= 40000) {
				m_x = 0;
				Engine.audio.playSound(1, 8);
			} else if (m_i >= 30000) {
				m_x = 1;
				Engine.audio.playSound(1, 7);
			} else if (m_i >= 20000) {
				m_x = 2;
				Engine.audio.playSound(1, 6);
			} else {
				m_over = false;
			}
			m_i = 0;
			m_v_tar = 0.0f;
			m_w = 0.0f;
			m_n2 = 0;
		}
	}

	public final boolean isActive() {
		return m_over;
	}

}
