/*
 * Keeps a ring buffer of 60 particles that fade out. emitSparks and emitDebris place small bursts
 * around a point, throttled by timers, and drawAndDecay or drawFlash draw the particles and lower
 * their alpha each frame. reset marks every slot empty with type -1.
 */
package com.game.CeramicDestroyer.effects;

import com.dalretec.gbd.Engine;
import com.dalretec.gbd.math.RandomUtil;

/**
 * Sparks and particle effects.
 */
public final class SparkEmitter {

	private static final int[] FRAME_IDS = new int[]{61, 62, 60, 60};

	private int m_next;
	/**
	 * Ring buffer of 60 particles; m_next is the next slot to overwrite, so the oldest particle is
	 * reused once all are in use.
	 */
	private int[] m_x = new int[60];
	private int[] m_y = new int[60];
	private int[] m_type = new int[60];
	private float[] m_alpha = new float[60];
	/**
	 * emitSparks uses timer 0, and emitDebris picks a timer by idx, so debris with idx 0 shares
	 * the spark throttle.
	 */
	private float[] m_timer = new float[3];

	public final void reset() {
		m_next = 0;
		m_timer[0] = 0.0f;
		m_timer[1] = 0.0f;
		m_timer[2] = 0.0f;
		for (int i = 0; i < 60; i++) {
			m_type[i] = -1;
		}
	}

	public final void drawAndDecay(float value) {
		for (int i = 0; i < 60; i++) {
			switch (m_type[i]) {
				case 0:
				case 1:
				case 3: {
					Engine.graphics.drawSprite(FRAME_IDS[m_type[i]], m_x[i], m_y[i], 3, m_alpha[i], 1.0f, 1.0f, 0.0f, false);
					m_alpha[i] -= 1.6f * value;
					// Alpha stops at 0, so a faded particle keeps its slot and is drawn invisibly
					// until overwritten.
					if (m_alpha[i] <= 0.0f) {
						m_alpha[i] = 0.0f;
						break;
					}
					break;
				}
			}
		}
	}

	public final void emitDebris(int x, int y, float value, int idx) {
		// The timer grows 10 per second, so at value 0.016 it reaches 0.32 on the second frame and
		// a burst of two fires.
		m_timer[idx] += 10.0f * value;
		if (m_timer[idx] > 0.3f) {
			m_timer[idx] = 0.0f;
			for (int i = 0; i < 2; i++) {
				m_type[m_next] = 1;
				m_x[m_next] = RandomUtil.random(8) + x - 4;
				m_y[m_next] = RandomUtil.random(8) + y - 4;
				m_alpha[m_next] = 1.0f;
				if (++m_next == 60) {
					m_next = 0;
				}
			}
		}
	}

	public final void emitSparks(int type, int x, int y, float value) {
		m_timer[0] += 10.0f * value;
		if (m_timer[0] > 0.2f) {
			m_timer[0] = 0.0f;
			for (int i = 0; i < 3; i++) {
				m_type[m_next] = type;
				m_x[m_next] = RandomUtil.random(12) + x - 6;
				m_y[m_next] = RandomUtil.random(12) + y - 6;
				m_alpha[m_next] = 1.0f;
				if (++m_next == 60) {
					m_next = 0;
				}
			}
		}
	}

	public final void drawFlash(float value) {
		for (int i = 0; i < 60; i++) {
			if (m_type[i] != -1) {
				// Every non-empty slot is drawn with sprite 62, whatever its type.
				Engine.graphics.drawSprite(62, m_x[i], m_y[i], 3, m_alpha[i], 1.0f, 1.0f, 0.0f, false);
				m_alpha[i] -= 1.8f * value;
				if (m_alpha[i] <= 0.0f) {
					m_alpha[i] = 0.0f;
				}
			}
		}
	}

}
