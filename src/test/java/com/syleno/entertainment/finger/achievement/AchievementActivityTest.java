/*
 * Checks the achievement screen: eleven rows shown three at a time in one table, and scroll
 * buttons that page by three and switch their enabled state at the ends. Unlocked entries must get
 * the unlocked background, and the back button must finish the activity.
 */
package com.syleno.entertainment.finger.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syleno.entertainment.finger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.txt_achievementTitle)).getText().toString();
	}

	private static int background(View row) {
		return shadowOf(row.getBackground()).getCreatedFromResId();
	}

	@Test
	public void pagesThroughTheElevenAchievementsThreeAtATime() {
		// Unlocks achievements 1 and 11, the first row and the eleventh, so only those rows get
		// the unlocked background.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("com.syleno.entertainment.finger_1", true)
				.putBoolean("com.syleno.entertainment.finger_11", true).commit();

		AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
		ViewGroup table = (ViewGroup) activity.findViewById(R.id.table_achievements);
		View down = activity.findViewById(R.id.btn_scrollDown);

		assertEquals(3, table.getChildCount());
		assertEquals("Getting Started", title(table.getChildAt(0)));
		assertEquals(R.drawable.bg_achievementbox, background(table.getChildAt(0)));
		assertEquals(R.drawable.bg_achievementbox_locked, background(table.getChildAt(1)));

		View up = activity.findViewById(R.id.btn_scrollUp);
		down.performClick();
		assertEquals("Poor Pinky", title(table.getChildAt(0)));
		assertTrue(up.isEnabled());
		down.performClick();
		down.performClick();
		// Three clicks reach the last page, rows ten and eleven, and the test expects a fourth
		// click to leave it there.
		down.performClick();
		assertEquals("Warming Up", title(table.getChildAt(0)));
		assertEquals("Untouchable", title(table.getChildAt(1)));
		assertEquals(R.drawable.bg_achievementbox, background(table.getChildAt(1)));
		// 11 = 3·3 + 2, so the last page fills two rows and the third is hidden.
		assertEquals(View.INVISIBLE, table.getChildAt(2).getVisibility());
		// Down is disabled on the last page, and one up enables it again and shows the third row.
		assertFalse(down.isEnabled());

		up.performClick();
		assertEquals("Middle Ground", title(table.getChildAt(0)));
		assertEquals(View.VISIBLE, table.getChildAt(2).getVisibility());
		assertTrue(down.isEnabled());

		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
