/*
 * Checks MenuActivity's start-up resend and its five buttons. An unlock stored with its _SUBMIT
 * flag set must be logged and have the flag cleared during setup. Each click must then start the
 * right activity or show the item dialog.
 */
package com.syleno.entertainment.finger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syleno.entertainment.finger.achievement.AchievementActivity;
import com.syleno.entertainment.finger.items.ItemDialog;
import com.syleno.entertainment.finger.score.LeaderboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void startResendsPendingUnlocksAndEachButtonOpensItsScreen() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Achievement 3 is unlocked but still pending, which a true _SUBMIT flag marks.
		prefs.edit().putBoolean("com.syleno.entertainment.finger_3", true).putBoolean("com.syleno.entertainment.finger_3_SUBMIT", true).commit();

		// setup runs onCreate, where the resend happens, before any assertion.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		assertEquals("achievement com.syleno.entertainment.finger_3 [Finger Stab]", ShadowLog.getLogsForTag("GameHall").get(0).msg);
		// The default of true makes this pass only when the flag was stored as false.
		assertFalse(prefs.getBoolean("com.syleno.entertainment.finger_3_SUBMIT", true));

		menu.findViewById(R.id.btn_play).performClick();
		// getNextStartedActivity returns and removes the oldest recorded intent, so each click is
		// read right after it.
		Intent play = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), play.getComponent().getClassName());
		// A default of -1 tells a missing extra apart from type 0.
		assertEquals(0, play.getIntExtra("gameType", -1));

		menu.findViewById(R.id.btn_playInverted).performClick();
		assertEquals(1, shadowOf(menu).getNextStartedActivity().getIntExtra("gameType", -1));

		menu.findViewById(R.id.btn_achievements).performClick();
		assertEquals(AchievementActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.btn_highscores).performClick();
		assertEquals(LeaderboardActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.btn_items).performClick();
		// The item button shows a dialog instead of starting an activity.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ItemDialog);
	}
}
