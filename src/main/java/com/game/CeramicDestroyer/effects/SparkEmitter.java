package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.math.RandomUtil;

/**
 * Sparks and particle effects.
 */
public final class SparkEmitter {

	private static final int[] FRAME_IDS = new int[]{61, 62, 60, 60};

	private int m_n;
	/**
	 * Ring buffer of 60 particles; m_n is the next slot to overwrite, so the oldest particle is
	 * reused once all are in use.
	 */
	private int[] m_x = new int[60];
	private int[] m_y = new int[60];
	private int[] m_o = new int[60];
	private float[] m_z = new float[60];
	/**
	 * Separate emit timers per source; emitSparks always uses timer 0, which it shares with
	 * emitDebris index 0.
	 */
	private float[] m_w = new float[3];

	public final void reset() {
		m_n = 0;
		m_w[0] = 0.0f;
		m_w[1] = 0.0f;
		m_w[2] = 0.0f;
		for (int i = 0; i < 60; i++) {
			m_o[i] = -1;
		}
	}

	public final void drawAndDecay(float value) {
		for (int i = 0; i < 60; i++) {
			// Type 2 particles are kept but not drawn here; drawFlash draws every live type with
			// the same frame.
			switch (m_o[i]) {
				case 0:
				case 1:
				case 3: {
					Engine.graphics.drawSprite(FRAME_IDS[m_o[i]], m_x[i], m_y[i], 3, m_z[i], 1.0f, 1.0f, 0.0f, false);
					m_z[i] -= 1.6f * value;
					if (m_z[i] <= 0.0f) {
						m_z[i] = 0.0f;
						break;
					}
					break;
				}
			}
		}
	}

	public final void emitDebris(int x, int y, float value, int idx) {
		m_w[idx] += 10.0f * value;
		// Fires a burst of 2 debris particles about every 0.03 seconds of accumulated value,
		// placed within 4 pixels of the point.
		if (m_w[idx] > 0.3f) {
			m_w[idx] = 0.0f;
			for (int i = 0; i < 2; i++) {
				m_o[m_n] = 1;
				m_x[m_n] = RandomUtil.random(8) + x - 4;
				m_y[m_n] = RandomUtil.random(8) + y - 4;
				m_z[m_n] = 1.0f;
				if (++m_n == 60) {
					m_n = 0;
				}
			}
		}
	}

	public final void emitSparks(int type, int x, int y, float value) {
		m_w[0] += 10.0f * value;
		if (m_w[0] > 0.2f) {
			m_w[0] = 0.0f;
			for (int i = 0; i < 3; i++) {
				m_o[m_n] = type;
				m_x[m_n] = RandomUtil.random(12) + x - 6;
				m_y[m_n] = RandomUtil.random(12) + y - 6;
				m_z[m_n] = 1.0f;
				if (++m_n == 60) {
					m_n = 0;
				}
			}
		}
	}

	public final void drawFlash(float value) {
		for (int i = 0; i < 60; i++) {
			if (m_o[i] != -1) {
				Engine.graphics.drawSprite(62, m_x[i], m_y[i], 3, m_z[i], 1.0f, 1.0f, 0.0f, false);
				m_z[i] -= 1.8f * value;
				if (m_z[i] <= 0.0f) {
					m_z[i] = 0.0f;
				}
			}
		}
	}

}
