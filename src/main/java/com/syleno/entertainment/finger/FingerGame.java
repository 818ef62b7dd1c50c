package com.syleno.entertainment.finger;

import android.app.Activity;
import android.content.Context;

import com.syleno.entertainment.finger.achievement.AchievementChecker;
import com.syleno.entertainment.finger.items.ItemConstants;
import com.syleno.entertainment.finger.items.UnlockManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * Weapon that swings along a curved path toward the hit line. A stroke drives it down briefly, and
 * where it lands among the bands decides points, streaks and particles. Game type 1 inverts which
 * landings score.
 */
public class FingerGame {

	//speed per level; the level changes every 10 points
	private static final float[] SPEED_TABLE = { 0.0036f, //1 
			0.0042f,  // 2
			0.0048f,  // 3
			0.0054f,  // 4
			0.0060f,   //5 
			0.0066f,   //6  
			0.0072f,   //7  
			0.0078f,   //8  
			0.0084f,  //9  
			0.0090f }; // 10 
	
	
	//hit bands: upper limits first, then the matching lower limits
	static final int[] BAND_LIMITS = { 700, 550, 400, 264, 160,
			638, 470, 320, 204, 115 };
	 

	//achievement checker
	private AchievementChecker achChecker = null;
	
	//items
	private UnlockManager itemTracker = null;
	
	/** weapon position */
	public float posX, posY;
	/**  weapon position variant from 0 to 1 (not in pixels) */
	public float progress;

	/** affects the speed for each round*/
	private int speedIndex;

	/** game status */
	private boolean active;
	
	
	/** possible hit zone debounce */
	private boolean inZone;
	/** number of zones entered since the last reset **/
	private int zoneHits;
	/** current streak */
	private int streak;
	
	/** used to debounce zone pickup */
	private int lastZone;
		
	/** whether the stroke is still going down */
	private boolean strokeDown;

	/** whether progress grows, carrying the weapon left */
	private boolean movingLeft = true;

	/** is the speed index incrementing or decrementing */
	private boolean indexForward = true;

	/** in or hit the main zone */
	private boolean nearTarget;
	
	/** stroke strength  */
	private int stroke;
	/** horizontal offset on screen  */
	private float xOffset;
	/** vertical line offset and starting x position on screen */
	private float lineOffset, baseX;
	/** multiplicator of hand movement */
	private int stepSize;
	/** multiplicator of scaled positionX */
	private float scale, speedScale;
	/** height of the screen */
	private float screenHeight;

	/**
	 * Miss markers. registerHit trims this list to 64 in game type 0 and 2 in type 1, dropping the
	 * oldest.
	 */
	public ArrayList<Particle> misses;
	/**
	 * Hit markers, trimmed the other way round: 2 in type 0 and 64 in type 1.
	 */
	public ArrayList<Particle> hits;
	
	/** whether the last stroke counts as a point */
	private boolean scored;
	/** set on a band hit in game type 0 and on a miss in game type 1 */
	public boolean hitMain;
	/** indicates out of zone hit */
	public boolean hitSecondary;
	/** indicates a hit within a valid zone */
	public boolean hitPerfect;
	
	
	/** current score */
	public int score = 0;

	/** in which section does the weapon currently hit the line */
	public int bandIndex;

	/** game type 0 or 1; type 1 swaps which landings score */
	private int gameType = 0;
	private int item = ItemConstants.NO_ITEM;

	/**
	 * The context is cast to Activity, so any other context throws ClassCastException. On an
	 * 800x480 surface, scale is 1 and speedScale is (800/480)/(5/3) = 1, so the table speeds apply
	 * unchanged.
	 */
	public FingerGame(Context activity, int gameType, int item, int weaponWidth, int weaponHeight, int w, int h) {		
		
		this.gameType = gameType;
		this.item = item;

		achChecker = new AchievementChecker((Activity) activity);
		itemTracker = new UnlockManager((Activity) activity);
		
		misses = new ArrayList<Particle>(64);
		hits = new ArrayList<Particle>(64);
		// Integer division: a weapon height of 240 gives 10-pixel steps, and heights under 24 give
		// 0, so a stroke would not move the weapon.
		this.stepSize = weaponHeight / 24;

		scale = w / 800f;
		speedScale = (float) w / h / (5f / 3f) ;

		screenHeight = h;

		lineOffset = weaponHeight * 1.125f;
		xOffset = (weaponWidth / 4.0f);

		baseX = w - xOffset;
		posX = baseX;
		posY = screenHeight - (weaponHeight / 4 + weaponHeight);

	}
	
	public void setGameType(int gameType) {
		
		this.gameType = gameType;
	}

	public void resize(int item, int weaponWidth, int weaponHeight) {

		this.item = item;
		this.stepSize = weaponHeight / 24;

		lineOffset = weaponHeight * 1.125f;
		xOffset = (weaponWidth / 4.0f);

		baseX = scale * 800f - xOffset;
		posX = baseX;
		posY = screenHeight - (weaponHeight / 4 + weaponHeight);
	}

	/**
	 * Advances one frame. progress is held in [0, 1] and reverses direction at each end.
	 */
	public void update() {

		if (progress > 0.9999f) {
			progress = 1f;
			movingLeft = false;
		}

		if (progress < 0f) {
			progress = 0f;
			movingLeft = true;
		}

		float a = (1 - progress);

		posX = baseX * a;

		// Parabola equal to 1 at a = 0 and a = 1, with its minimum 0.4167 at a = 0.5. posY is
		// therefore largest at both ends and 0.4167 of the height midway, before the line offset
		// is subtracted.
		posY = 2.3333333f * a * a - 2.3333333f * a + 1; 
		posY *= screenHeight;
		posY -= lineOffset;

		updateZone();
		
		// A stroke runs stroke 0, 1, 2, 3 and registers one hit at 3. It then falls 2, 1, 0 and
		// ends, six frames in all.
		if (active) {

			if (strokeDown) {
				stroke++;
			} else {
				stroke--;
			}

			posY += stroke * stepSize;

			// Pushes progress against the direction applied at the end of update. When speedScale
			// is 1 the two cancel, and the weapon holds its place on the path during a stroke.
			if (movingLeft) {
				progress -= FingerGame.SPEED_TABLE[speedIndex];
			} else {
				progress += FingerGame.SPEED_TABLE[speedIndex];
			}

			if (stroke > 2) {
				registerHit();
				
				strokeDown = false;
				
				recordStreak();

			}
			
			if(stroke < 1) {
				
				this.active = false;
				
				if(scored) {
				
					score++;
					achChecker.checkScoreAchievements(score);
					itemTracker.checkScore(item, score);
	
					// Every 10 points the speed index moves one step, bouncing from 0 up to 9 and
					// back down. It never leaves the 10-entry table.
					if(score% 10 == 0) {
						
						if(speedIndex == 9) {
							indexForward = false;
						}
						
						if(speedIndex == 0) {
							
							indexForward = true;
						}
						
						if(indexForward) {
							speedIndex++;
						} else {
							speedIndex--;
						}
					}
				}
			}			
		}

		float speed = FingerGame.SPEED_TABLE[speedIndex] * speedScale;

		if (movingLeft) {
			progress += speed;
		} else {
			progress -= speed;
		}

	}

	/**
	 * Streak, stroke and the active flag keep their values. ensureCapacity mirrors the trim limits
	 * used in registerHit.
	 */
	public void reset() {

		progress = 0;
		score = 0;
		speedIndex = 0;
		zoneHits = 0;
		this.hits.clear();
		this.hits.ensureCapacity((gameType == 1) ? 64 : 2);
		
		
		misses.clear();
		misses.ensureCapacity((gameType == 1) ? 2 : 64);

	}

	/*
	 * Starts a stroke
	 */
	public void startStroke() {

		// Called while a stroke is on its way back, this turns it down again, so stroke climbs back
		// to 3 and registers another hit.
		if (!strokeDown) {

			strokeDown = true;
		}
		
		if(!active) {
		
			active = true;
		}
	}

	/**
	 * Maps the weapon to the 800-wide reference coordinate and tests the five bands, with both
	 * limits exclusive; band 0 is 638..700. The first matching band wins and returns early.
	 * Otherwise the stroke counts as a miss.
	 */
	private void registerHit() {

		this.hitMain = false;
		this.hitSecondary = false;
		
		this.hitPerfect = false;

		int missLimit = gameType == 1 ? 2 : 64;
		int hitLimit = gameType == 1 ? 64 : 2;
		
		// With scale 1.5 (a 1200-wide screen), a weapon at 900 with xOffset 60 maps to 640, inside
		// band 0.
		float left = (posX + xOffset) / this.scale;				 

		for (int i = 0; i < 5; i++) {

			if (left < BAND_LIMITS[i] && left > BAND_LIMITS[i + 5]) {

				bandIndex = i;

				this.hitPerfect  = true;
				
				if(gameType == 0) {					
					this.hitMain  = true;
				}
				else {
					
					this.zoneHits = 0;				
				}		

				hits.add(new Particle(posX + xOffset, posY + lineOffset * .875f, new Random().nextInt(2)));
				
			if(hits.size() > hitLimit) {
								
					hits.remove(0);				
				}
				
				// In game type 0 a band hit does not score; in type 1 it does. The miss path sets
				// the opposite.
				scored = gameType != 0;

				return;				
			}			
				
			// Checks the whole 115..700 span. A matching band returns before this line, so a band
			// 0 hit leaves nearTarget unchanged.
			if ( left < BAND_LIMITS[0] && left > BAND_LIMITS[9]) {

				this.nearTarget = true;

			} else {

				this.nearTarget = false;
			}			
		}
		
		if(gameType == 1) {
			
			this.hitMain = true;	
		} else {
			
			zoneHits = 0;				
		}
		
		this.hitSecondary = true;
		inZone = false;
		

		misses.add(new Particle(posX + xOffset, posY + lineOffset * .875f));

		if(misses.size() > missLimit) {

			misses.remove(0);				
		}

		scored = gameType == 0;
	} 
	
	/**
	 * Counts strokes that ended with nearTarget set. updateZone resets streak to 0 on each new
	 * zone entry.
	 */
	private void recordStreak() {

		if(nearTarget) {
			
			nearTarget = false;
			streak++;
			
			achChecker.checkStreakAchievements(streak);								
		}
	}

	/**
	 * Runs only while idle. lastZone makes staying in one zone trigger once. From the second
	 * counted entry since zoneHits was last cleared, entering a zone starts a stroke on its own.
	 */
	private void updateZone() {

		//no zone detection while a stroke is active
		if (active) {

			return;
		}

		float target = 0;

		if (gameType == 0) {

			target = (posX + xOffset) / this.scale;

			for (int i = 0; i < 5; i++) {

				// Type 0 zones are the bands shrunk by 20 on each side; band 0 becomes 658..680.
				if (target < (BAND_LIMITS[i] - 20) && target > (BAND_LIMITS[i + 5] + 20)) {

					if (this.lastZone != i + 1) {

						if (!inZone) {

							inZone = true;
							streak = 0;
							zoneHits++;
						}

						if (zoneHits > 1) {

							startStroke();
						}

						lastZone = i + 1;

					} 

					return;
				}
			}

		} else {

			target = (posX + xOffset) / this.scale;

			for (int i = 0; i < 5; i++) {

				// Type 1 zones are the gaps between bands shrunk by 20; between bands 0 and 1 this
				// gives 570..618.
				if (target < (BAND_LIMITS[i + 5] - 20) && target > (BAND_LIMITS[i + 1] + 20)) {

					if (this.lastZone != i + 1) {

						if (!inZone) {

							inZone = true;
							streak = 0;
							zoneHits++;
						}

						if (zoneHits > 1) {

							startStroke();
						}

						lastZone = i + 1;					

					} 

					return;
				}
			}
		}
		
		// no match, reset all
		lastZone = 0;
		inZone = false;

	}	

}
