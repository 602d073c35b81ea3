package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;

/**
 * Pops up a scaling banner, either for a bonus or for the rank reached by the score.
 */
public final class BonusBanner {

	private static final int[] FRAME_IDS = new int[]{65, 66, 67, 69, 68};

	private boolean m_active;
	private float m_scale;
	private float m_holdTime;
	private int m_phase;
	private int m_frame;
	private int m_score;


	public final void reset() {
		m_active = false;
		m_scale = 0.0f;
		m_holdTime = 0.0f;
		m_phase = 0;
		m_score = 0;
	}

	public final void update(float value) {
		if (m_active) {
			// The banner grows for about a third of a second, holds until m_holdTime passes 1.2,
			// then shrinks. trigger starts m_holdTime at 0.6 so bonus banners hold shorter than rank
			// banners.
			Engine.graphics.drawSprite(FRAME_IDS[m_frame], 240, GameState.scrollBase - 220, 5, 1.0f, m_scale, m_scale, 0.0f, false);
			switch (m_phase) {
				case 0:
					m_scale += value * 3.0f;
					if (m_scale >= 1.0f) {
						m_phase = 1;
						break;
					}
					break;
				case 1:
					if ((m_holdTime += value) > 1.2f) {
						m_phase = 2;
						break;
					}
					break;
				case 2:
					m_scale -= value * 3.0f;
					if (m_scale <= 0.0f) {
						m_active = false;
						break;
					}
					break;
			}
		}
	}

	public final void trigger(boolean isSuper) {
		// A banner already showing is not restarted; the new request is dropped.
		if (!m_active) {
			m_active = true;
			if (isSuper) {
				m_frame = 4;
				Engine.audio.playSound(0, 17);
			} else {
				m_frame = 3;
				Engine.audio.playSound(0, 16);
			}
			m_scale = 0.0f;
			m_holdTime = 0.6f;
			m_phase = 0;
		}
	}

	public final void addScore() {
		m_score++;
	}

	public final void showRankBanner() {
		if (!m_active) {
			m_active = true;
			// The counter is cleared even when below 20000, in which case no banner is shown.
			if (m_score >= 40000) {
				m_frame = 0;
				Engine.audio.playSound(1, 8);
			} else if (m_score >= 30000) {
				m_frame = 1;
				Engine.audio.playSound(1, 7);
			} else if (m_score >= 20000) {
				m_frame = 2;
				Engine.audio.playSound(1, 6);
			} else {
				m_active = false;
			}
			m_score = 0;
			m_scale = 0.0f;
			m_holdTime = 0.0f;
			m_phase = 0;
		}
	}

	public final boolean isActive() {
		return m_active;
	}

}
