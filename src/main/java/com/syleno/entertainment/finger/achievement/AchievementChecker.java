package com.syleno.entertainment.finger.achievement;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.syleno.entertainment.finger.NetworkUtils;
import com.syleno.entertainment.finger.R;
import com.syleno.gamehall.GameHall;

/**
 * Keeps achievement unlocks in the default shared preferences under keys
 * com.syleno.entertainment.finger_1 to _11. It toasts each unlock and reports it to GameHall.
 * Score tiers are 40, 60, 80 and 100 points. Toast index i always pairs with key suffix i + 1,
 * matching getUnlockedStates and AchievementResources.
 */
public class AchievementChecker {

	// Score requirements
	private static int TIER_ONE_SCORE = 40;
	private static int TIER_TWO_SCORE = 60;
	private static int TIER_THREE_SCORE = 80;
	private static int TIER_FOUR_SCORE = 100;

	// Preferences
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor prefsEditor = null;
	
	Activity activity = null;

	public AchievementChecker(Activity activity)  {

		this.activity = activity;

		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Per-finger hit counters for fingers 0 to 4; other values are ignored. Each hit is committed
	 * to preferences, and the tenth unlocks that finger's achievement. The counter is not saved on
	 * the unlocking hit and stays at 9, but the unlock flag stops further counting.
	 */
	public void onFingerHit(int finger) {

		
		Log.d("AchChecker.unlockHitAch()", "Hit Finger: " + finger);
		// Finger to key suffix: thumb 5, index 6, middle 7, ring 8, pinky 4.
		switch(finger) {
		
			// thumb
			case 0 : {
				
				// Good fail. Already have it, so don't do all this useless work.
				if (this.prefs.getBoolean("com.syleno.entertainment.finger_5", false))
					break;
				
				// Get the number of hits for the finger
				int value = this.prefs.getInt("THUMB_TMP", 0);

				// Increment
				value++;

				Log.d("AchChecker.unlockHitAch()", "Hit Thumb: " + value);
				
				// Check if it's at our threshold yet
				if (value < 10)
					this.saveInt("THUMB_TMP", value);
				else{
					showToast(4);
					this.markUnlocked("com.syleno.entertainment.finger_5");
				}
				break;
			}
			
			// index
			case 1 : {
				
				// Good fail. Already have it, so don't do all this useless work.
				if (this.prefs.getBoolean("com.syleno.entertainment.finger_6", false))
					break;
				
				// Get the number of hits for the finger
				int value = this.prefs.getInt("INDEX_TMP", 0);

				// Increment
				value++;

				Log.d("AchChecker.unlockHitAch()", "Hit Index: " + value);
				
				// Check if it's at our threshold yet
				if (value < 10)
					this.saveInt("INDEX_TMP", value);
				else {
					showToast(5);
					this.markUnlocked("com.syleno.entertainment.finger_6");
				}
				break;
			}
			
			// middle
			case 2 : {
				
				// Good fail. Already have it, so don't do all this useless work.
				if (this.prefs.getBoolean("com.syleno.entertainment.finger_7", false))
					break;
				
				// Get the number of hits for the finger
				int value = this.prefs.getInt("MIDDLE_TMP", 0);

				// Increment
				value++;

				Log.d("AchChecker.unlockHitAch()", "Hit Middle: " + value);
				// Check if it's at our threshold yet
				if (value < 10)
					this.saveInt("MIDDLE_TMP", value);
				else{
					showToast(6);
					this.markUnlocked("com.syleno.entertainment.finger_7");
				}
				break;
			}
			
			// ring
			case 3 : {

				// Good fail. Already have it, so don't do all this useless work.
				if (this.prefs.getBoolean("com.syleno.entertainment.finger_8", false))
					break;
				
				// Get the number of hits for the finger
				int value = this.prefs.getInt("RING_TMP", 0);

				// Increment
				value++;

				Log.d("AchChecker.unlockHitAch()", "Hit Ring: " + value);
				// Check if it's at our threshold yet
				if (value < 10)
					this.saveInt("RING_TMP", value);
				else{
					showToast(7);
					this.markUnlocked("com.syleno.entertainment.finger_8");
				}
				break;
			}
			
			// pinky
			case 4 : {

				// Good fail. Already have it, so don't do all this useless work.
				if (this.prefs.getBoolean("com.syleno.entertainment.finger_4", false))
					break;
				
				// Get the number of hits for the finger
				int value = this.prefs.getInt("PINKY_TMP", 0);

				// Increment
				value++;

				Log.d("AchChecker.unlockHitAch()", "Hit Pinky: " + value);
				
				// Check if it's at our threshold yet
				if (value < 10)
					this.saveInt("PINKY_TMP", value);
				else{
					showToast(3);
					this.markUnlocked("com.syleno.entertainment.finger_4");
				}
				break;
			}
		}
				
	}

	/**
	 * Check for normal game achievements.
	 * 
	 * @param score Current game score.
	 */
	public void checkScoreAchievements(int score) {
		
		// Each tier is tested on its own, so a score passing several thresholds at once unlocks
		// all of them. Tiers already unlocked are skipped.
		if(!this.prefs.getBoolean("com.syleno.entertainment.finger_1", false)) {

			if (score >= TIER_ONE_SCORE)
			{				
				showToast(0);
				this.markUnlocked("com.syleno.entertainment.finger_1");
			}
		}		
		
		if(!this.prefs.getBoolean("com.syleno.entertainment.finger_2", false)) {
			if (score >= TIER_TWO_SCORE)
			{
				showToast(1);
				this.markUnlocked("com.syleno.entertainment.finger_2");
			}
		}
		
		if(!this.prefs.getBoolean("com.syleno.entertainment.finger_3", false)) {
			if (score >= TIER_THREE_SCORE)
			{
				showToast(2);
				this.markUnlocked("com.syleno.entertainment.finger_3");
			}
		}
		
		if(!this.prefs.getBoolean("com.syleno.entertainment.finger_11", false)) {
			if (score >= TIER_FOUR_SCORE)
			{
				showToast(10);
				this.markUnlocked("com.syleno.entertainment.finger_11");
			}
		}
	}
	

	/**
	 * Check for the streak achievement.
	 * 
	 * @param streak Current streak.
	 */
	public void checkStreakAchievements(int streak) {
		
		// Once streak reaches 10, both streak tiers can unlock in the same call.
		if (streak >= 5)
		{
			
			if(!this.prefs.getBoolean("com.syleno.entertainment.finger_10", false)) {
				showToast(9);
				this.markUnlocked("com.syleno.entertainment.finger_10");
			}
		}
		
		
		if (streak >= 10)
		{
			
			if(!this.prefs.getBoolean("com.syleno.entertainment.finger_9", false)) {
				showToast(8);
				this.markUnlocked("com.syleno.entertainment.finger_9");
			}
		}
		
	}
		
		
	/**
	 * Get an array of the current unlocked state
	 * of all achievements.
	 */
	public boolean[] getUnlockedStates() {
	
		// Index i is key finger_(i + 1). AchievementActivity and AchievementResources rely on this
		// order and on the length of 11.
		return new boolean[]{
			prefs.getBoolean("com.syleno.entertainment.finger_1", false),	
			prefs.getBoolean("com.syleno.entertainment.finger_2", false),	
			prefs.getBoolean("com.syleno.entertainment.finger_3", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_4", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_5", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_6", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_7", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_8", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_9", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_10", false),				
			prefs.getBoolean("com.syleno.entertainment.finger_11", false)};
	}

		/**
	 * Submit any pending 
	 * achievement unlocks to game hall.
	 */
	public void submitPendingAchievements(boolean[] unlockedStates) {

		// Internet available?
		if(NetworkUtils.isConnected(this.activity)) {

			// Sends nothing offline. Only entries that are unlocked in the given array and flagged
			// _SUBMIT are sent. Their flags are cleared together in one commit at the end.
			SharedPreferences.Editor editor = this.prefs.edit();

			// Check all items
			String app = activity.getResources().getString(R.string.app_name);

			if(unlockedStates[0] && this.prefs.getBoolean("com.syleno.entertainment.finger_1".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_1", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_1".concat("_SUBMIT"), false);
			}


			if(unlockedStates[1] && this.prefs.getBoolean("com.syleno.entertainment.finger_2".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_2", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_2".concat("_SUBMIT"), false);
			}


			if(unlockedStates[2] && this.prefs.getBoolean("com.syleno.entertainment.finger_3".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_3", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_3".concat("_SUBMIT"), false);
			}


			if(unlockedStates[3] && this.prefs.getBoolean("com.syleno.entertainment.finger_4".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_4", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_4".concat("_SUBMIT"), false);
			}


			if(unlockedStates[4] && this.prefs.getBoolean("com.syleno.entertainment.finger_5".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_5", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_5".concat("_SUBMIT"), false);
			}


			if(unlockedStates[5] && this.prefs.getBoolean("com.syleno.entertainment.finger_6".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_6", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_6".concat("_SUBMIT"), false);
			}


			if(unlockedStates[6] && this.prefs.getBoolean("com.syleno.entertainment.finger_7".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_7", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_7".concat("_SUBMIT"), false);
			}


			if(unlockedStates[7] && this.prefs.getBoolean("com.syleno.entertainment.finger_8".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_8", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_8".concat("_SUBMIT"), false);
			}


			if(unlockedStates[8] && this.prefs.getBoolean("com.syleno.entertainment.finger_9".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_9", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_9".concat("_SUBMIT"), false);
			}


			if(unlockedStates[9] && this.prefs.getBoolean("com.syleno.entertainment.finger_10".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_10", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_10".concat("_SUBMIT"), false);
			}


			if(unlockedStates[10] && this.prefs.getBoolean("com.syleno.entertainment.finger_11".concat("_SUBMIT"),false)) {

				GameHall.getInstance().isEnabled("com.syleno.entertainment.finger_11", new String[]{app});

				// Clear so it doesn't get re-submitted
				editor.putBoolean("com.syleno.entertainment.finger_11".concat("_SUBMIT"), false);
			}

			// Commit changes
			editor.commit();
		} 
	}


	/**
	 * commit() writes synchronously on the calling thread.
	 */
	private void saveInt(String key, int value) {

		this.prefsEditor = prefs.edit();
		this.prefsEditor.putInt(key, value);
		this.prefsEditor.commit();
	}	

	/**
	 * The unlock is committed before submission starts, so it persists even if submitting fails.
	 * Each unlock submits on its own new thread.
	 */
	private void markUnlocked(String key) {

		this.prefsEditor = prefs.edit();
		this.prefsEditor.putBoolean(key, true);
		this.prefsEditor.commit();
		
		(new Thread(new SubmitTask(this, key))).start();		
	}
	
	/**
	 * Runs on a SubmitTask thread. Offline, the _SUBMIT flag is set so submitPendingAchievements
	 * can send the key later; online, the flag is cleared.
	 */
	void submitAchievement(String item) {
				
		SharedPreferences.Editor editor = prefs.edit();

		//attempt to report the unlocked achievement to game hall
		if(NetworkUtils.isConnected(activity))
		{		
			GameHall.getInstance().isEnabled(item, new String[]{activity.getResources().getString(R.string.app_name)});

			// Item was submitted, so clear it
			editor.putBoolean(item.concat("_SUBMIT"), false);
		} else {

			// Achievement was saved as unlocked,
			// but the submit failed.
			// Save so we know to submit later
			editor.putBoolean(item.concat("_SUBMIT"), true);					
		}
		
		editor.commit();
	}
	
	
	/**
	 * The index must be 0 to 10. The toast is posted to the UI thread because it must be built
	 * there, and callers may run on other threads.
	 */
	public void showToast(int index) {
		
		this.activity.runOnUiThread(new ToastTask(this, index));
		
	}
}
