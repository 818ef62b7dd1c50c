package com.syleno.entertainment.finger;

import java.util.ArrayList;

/**
 * This class handles the position of the weapon in its movement to the left-end
 * of the screen and back.
 * <p>
 * The vertical motion follows a parabola over the horizontal cycle position.
 * </p>
 */
public class Weapon {

	/** horizontal cycle position (gets from 0 to 1) */
	public float _currCycle;
	/** direction of the cycle motion */
	private boolean m_isMovingLeft = true;
	/** indicates if difficulty should be increased or decreased */
	private boolean m_isDiffIncreasing = true;
	/** speed factor (lower means slower, higher is faster) */
	private float[] m_diffSpeeds = {0.0036f, 0.0042f, 0.0048f, 0.0054f, 0.006f,
			0.0066f, 0.0072f, 0.0078f, 0.0084f, 0.009f};
	/** comparison factor to the current device resolution */
	private float m_xRatio;
	/** comparison between device aspect ratio and target form factor */
	private float m_moveRatio;
	/**
	 * horizontal bounds of the finger regions in base resolution; the first
	 * five are the right bounds, the last five the matching left bounds
	 */
	private int[] m_hitAreasX = {700, 550, 400, 264, 160, 638, 470, 320, 204,
			115};
	private boolean m_addPoint = false;
	private boolean m_doPlunge = false;
	private boolean m_insideRegion = false;
	private boolean m_isDescending = false;
	private int m_difficulty = 0;
	private int m_fingerFoundAt = 0;
	private int m_plungeCounter = 0;
	private int m_plungeFactor = 0;
	private int m_missCounter = 0;
	public boolean _handHit = false;
	public boolean _woodHitTrigger = false;
	public int _score = 0;
	public ArrayList<HitCoordinate> _hitCoordinatesWood = new ArrayList<HitCoordinate>(
			64);
	public ArrayList<HitCoordinate> _hitCoordinatesHand = new ArrayList<HitCoordinate>(
			64);
	/**
	 * height of weapon in screen pixels
	 */
	private float m_weaponHeight, m_quarterWeaponWidth, m_screenHeight;
	public float _currPosX, _currPosY;
	/** start position on x axis */
	private float m_startPosX;

	/** base resolution width the hit areas are designed for */
	private static final float BASE_RES_X = 800.0f, TARGET_RATIO = 1.6666666f,
			PARA_A = 2.3333333f, CYCLE_TOP = 0.9999f;

	private static final int DIFFICULTY_MAX = 9, ZERO = 0, ONE = 1, TWO = 2,
			HIT_RANGE = 5, HIT_CAPACITY = 64, MISS_THRESHOLD = 20;

	/**
	 * Constructor
	 * 
	 * @param weaponSizeW
	 *            weapon width
	 * @param weaponSizeH
	 *            weapon height
	 * @param screenWidth
	 *            screen width
	 * @param screenHeight
	 *            screen height
	 */
	public Weapon(int weaponSizeW, int weaponSizeH, int screenWidth,
			int screenHeight) {
		// Integer division, so a weapon under 24 pixels high gives no visible plunge.
		m_plungeFactor = weaponSizeH / 24;
		m_xRatio = screenWidth / BASE_RES_X;
		// Equals 1 on a screen with the target aspect ratio, e.g. 800x480.
		m_moveRatio = (float) screenWidth / screenHeight / TARGET_RATIO;
		m_screenHeight = screenHeight;
		m_weaponHeight = weaponSizeH * 1.125f;
		m_quarterWeaponWidth = weaponSizeW / 4f;
		m_startPosX = screenWidth - m_quarterWeaponWidth;
		_currPosX = screenWidth - m_quarterWeaponWidth;
		_currPosY = (float) screenHeight
				- (weaponSizeH / 4 + weaponSizeH);

	}

	/**
	 * This method is called to update the position of the weapon sprite along
	 * its cycle and to handle a running plunge.
	 */
	public void updatePosition() {
		if (_currCycle > CYCLE_TOP) {
			// flip to oscillate
			_currCycle = 1f;
			m_isMovingLeft = false;
		}
		if (_currCycle < 0f) {
			// flip to oscillate
			_currCycle = 0f;
			m_isMovingLeft = true;
		}

		// move position on y-axis following parabola parameter in cycle
		// from left to right and back
		float interpolatorVal = 1f - _currCycle;
		_currPosX = m_startPosX * interpolatorVal;
		// With t = 1 - cycle, the factor is 1 at both ends and A/4 - A/2 + 1 ≈ 0.417 at t = 0.5,
		// so the weapon is highest at mid-screen and lowest at the edges.
		_currPosY = (PARA_A * interpolatorVal * interpolatorVal
				- PARA_A * interpolatorVal + 1f) * m_screenHeight - m_weaponHeight;

		// check whether a finger region was passed without plunging
		checkForMiss();
		if (m_doPlunge) {
			if (m_isDescending) {
				m_plungeCounter++;
			} else {
				m_plungeCounter--;
			}
			// Plunge offset peaks at 3 * m_plungeFactor, about an eighth of the weapon height.
			_currPosY += m_plungeCounter * m_plungeFactor;
			// Undoes one step of cycle motion before the regular step below, so with m_moveRatio =
			// 1 the weapon stands still horizontally while plunging.
			if (m_isMovingLeft) {
				_currCycle -= m_diffSpeeds[m_difficulty];
			} else {
				_currCycle += m_diffSpeeds[m_difficulty];
			}
			// The counter runs 1, 2, 3 down and 2, 1, 0 up, so the hit check runs once at the
			// lowest point and a plunge lasts six updates.
			if (m_plungeCounter > TWO) {
				checkForHit();
				m_isDescending = false;
			}
			if (m_plungeCounter < ONE) {
				m_doPlunge = false;
				// Only a plunge that ended on wood scores; every tenth point steps difficulty,
				// bouncing between 0 and 9.
				if (m_addPoint) {
					_score++;
					if (_score % 10 == 0) {
						if (m_difficulty == DIFFICULTY_MAX) {
							m_isDiffIncreasing = false;
						}
						if (m_difficulty == ZERO) {
							m_isDiffIncreasing = true;
						}
						if (m_isDiffIncreasing) {
							m_difficulty++;
						} else {
							m_difficulty--;
						}
					}
				}
			}
		}
		float deltaCycle = m_diffSpeeds[m_difficulty] * m_moveRatio;
		// increment cycle value depending on x-axis motion
		if (m_isMovingLeft) {
			_currCycle += deltaCycle;
		} else {
			_currCycle -= deltaCycle;
		}
	}

	public void restart() {
		_currCycle = 0f;
		_score = 0;
		m_difficulty = ZERO;
		m_missCounter = 0;
		_hitCoordinatesHand.clear();
		_hitCoordinatesHand.ensureCapacity(TWO);
		_hitCoordinatesWood.clear();
		_hitCoordinatesWood.ensureCapacity(HIT_CAPACITY);
	}

	public void doThePlunge() {
		// Calling this during the ascent turns the plunge back down and triggers another hit
		// check.
		if (!m_isDescending) {
			m_isDescending = true;
		}
		if (!m_doPlunge) {
			m_doPlunge = true;
		}
	}

	/**
	 * checks if hit on hand or on wood table
	 */
	private void checkForHit() {
		_handHit = false;
		_woodHitTrigger = false;
		// Maps the weapon tip back to the 800-wide base, e.g. region 0 spans 638 to 700.
		float normalizedX = (_currPosX + m_quarterWeaponWidth) / m_xRatio;
		for (int i = ZERO; i < HIT_RANGE; i++) {
			if (normalizedX < m_hitAreasX[i]
					&& normalizedX > m_hitAreasX[i + HIT_RANGE]) {
				_handHit = true;
				_hitCoordinatesHand.add(new HitCoordinate(_currPosX
						+ m_quarterWeaponWidth, _currPosY + m_weaponHeight
						* 0.875f));
				// Only the last two hand hits are kept; wood hits are capped at HIT_CAPACITY,
				// oldest first.
				if (_hitCoordinatesHand.size() > TWO) {
					_hitCoordinatesHand.remove(0);
				}
				m_addPoint = false;
				return;
			}
		}
		_woodHitTrigger = true;
		m_insideRegion = false;
		// A wood hit clears the miss count, so forced plunges start over.
		m_missCounter = 0;
		_hitCoordinatesWood.add(new HitCoordinate(_currPosX
				+ m_quarterWeaponWidth, _currPosY + m_weaponHeight * 0.875f));
		if (_hitCoordinatesWood.size() > HIT_CAPACITY) {
			_hitCoordinatesWood.remove(0);
		}
		m_addPoint = true;
	}

	private void checkForMiss() {
		if (!m_doPlunge) {
			float normalizedX = (_currPosX + m_quarterWeaponWidth) / m_xRatio;
			for (int i = ZERO; i < HIT_RANGE; i++) {
				// Regions are narrowed by MISS_THRESHOLD on each side for miss detection.
				if (normalizedX < m_hitAreasX[i] - MISS_THRESHOLD
						&& normalizedX > m_hitAreasX[i + HIT_RANGE]
								+ MISS_THRESHOLD) {
					// Stores i + 1 so that 0 means no region; each region counts once per pass.
					if (m_fingerFoundAt != i + 1) {
						if (!m_insideRegion) {
							m_insideRegion = true;
							m_missCounter++;
						}
						// Passing a second region without a wood hit forces a plunge there.
						if (m_missCounter > 1) {
							doThePlunge();
						}
						m_fingerFoundAt = i + 1;
					}
					return;
				}
			}
			m_fingerFoundAt = 0;
			m_insideRegion = false;
		}
	}

	public static class HitCoordinate {

		/** x-coordinate of the hit on the screen */
		public float _x;
		/** y-coordinate of the hit on the screen */
		public float _y;

		public HitCoordinate(float x, float y) {
			_x = x;
			_y = y;
		}
	}
}
