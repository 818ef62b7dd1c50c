/*
 * Drives AchievementChecker directly against the default SharedPreferences. Score tiers, streaks
 * and ten hits per finger each unlock a numbered achievement, stored under the key prefix plus its
 * number and announced by a toast. Each unlock's <key>_SUBMIT flag is written false once logged
 * and true while offline, and submitPendingAchievements resends the true ones.
 */
package com.syleno.entertainment.finger.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AchievementCheckerTest {

	private static final String KEY = "com.syleno.entertainment.finger_";

	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final AchievementChecker checker = new AchievementChecker(activity);
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

	/** Waits for the SubmitTask thread that each unlock starts. */
	private void awaitSubmit(int number) throws InterruptedException {
		// Polls every 10 ms for at most 500 tries, about 5 s, and returns quietly on a timeout;
		// the tests call it so the submit write is done before the test ends.
		for (int i = 0; i < 500 && !prefs.contains(KEY + number + "_SUBMIT"); i++) {
			Thread.sleep(10);
		}
	}

	private boolean unlocked(int number) {
		return prefs.getBoolean(KEY + number, false);
	}

	@Test
	public void scoreTiersUnlockAt40_60_80And100() throws InterruptedException {
		checker.checkScoreAchievements(39);
		assertFalse(unlocked(1));

		// 39 misses the 40 tier; 40 unlocks only achievement 1 and shows one toast.
		checker.checkScoreAchievements(40);
		assertTrue(unlocked(1));
		assertFalse(unlocked(2));
		assertEquals(1, ShadowToast.shownToastCount());

		// One call with 100 passes every remaining tier, unlocking 2, 3 and 11 and adding three
		// toasts, for a total of 4.
		checker.checkScoreAchievements(100);
		assertTrue(unlocked(2) && unlocked(3) && unlocked(11));
		assertEquals(4, ShadowToast.shownToastCount());
		awaitSubmit(11);
	}

	@Test
	public void streaksOf5And10Unlock() throws InterruptedException {
		checker.checkStreakAchievements(4);
		assertFalse(unlocked(10));

		// A streak of 5 unlocks achievement 10, and a streak of 10 unlocks 9.
		checker.checkStreakAchievements(5);
		assertTrue(unlocked(10));
		assertFalse(unlocked(9));

		checker.checkStreakAchievements(10);
		assertTrue(unlocked(9));
		awaitSubmit(9);
	}

	@Test
	public void theTenthHitOnEachFingerUnlocksItsAchievement() throws InterruptedException {
		// thumb, index, middle, ring and pinky are achievements 5, 6, 7, 8 and 4
		int[] numbers = { 5, 6, 7, 8, 4 };
		for (int finger = 0; finger < 5; finger++) {
			for (int i = 0; i < 9; i++) {
				checker.onFingerHit(finger);
			}
			assertFalse(unlocked(numbers[finger]));

			// Nine hits leave the finger locked; the tenth unlocks it and adds exactly one toast,
			// so the toast count equals the number of fingers done.
			checker.onFingerHit(finger);
			assertTrue(unlocked(numbers[finger]));
			assertEquals(finger + 1, ShadowToast.shownToastCount());
			awaitSubmit(numbers[finger]);
		}
		assertEquals(9, prefs.getInt("PINKY_TMP", 0));
	}

	@Test
	public void anUnlockGoesToGameHallOnlineAndIsResentWhenOfflineAtFirst() throws InterruptedException {
		// The default Robolectric network is connected, so this unlock is logged at once and its
		// flag stored as false.
		checker.checkScoreAchievements(40);
		awaitSubmit(1);
		assertFalse(prefs.getBoolean(KEY + "1_SUBMIT", true));
		assertEquals("achievement " + KEY + "1 [Finger Stab]", ShadowLog.getLogsForTag("GameHall").get(0).msg);

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// A null active network reads as offline, so the next unlock keeps its _SUBMIT flag true.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		checker.checkStreakAchievements(5);
		awaitSubmit(10);
		assertTrue(prefs.getBoolean(KEY + "10_SUBMIT", false));

		// Still offline, the resend logs nothing more.
		checker.submitPendingAchievements(checker.getUnlockedStates());
		assertEquals(1, ShadowLog.getLogsForTag("GameHall").size());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// Back online, the pending unlock is logged as the second entry and its flag is cleared.
		checker.submitPendingAchievements(checker.getUnlockedStates());
		assertEquals("achievement " + KEY + "10 [Finger Stab]", ShadowLog.getLogsForTag("GameHall").get(1).msg);
		assertFalse(prefs.getBoolean(KEY + "10_SUBMIT", true));
	}
}
