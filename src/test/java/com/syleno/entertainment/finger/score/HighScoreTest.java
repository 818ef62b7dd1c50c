/*
 * Tests the high-score pieces. NameInputDialog edits a five-letter name with arrow buttons and
 * submits it. HighScoreStore keeps ten sorted entries that a new store instance reads back, and it
 * resends a top score that was made offline. LeaderboardActivity lays the ten slots out in two
 * tables of five.
 */
package com.syleno.entertainment.finger.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syleno.entertainment.finger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void theNamePickerWrapsLettersKeepsTheCursorAndSubmitsTheScore() {
		HighScoreStore store = new HighScoreStore(activity);
		new NameInputDialog(activity, store).show(50);
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).getRootView();

		// After one left, down changes the first letter: A wraps down to a space, and two ups step
		// from space to A to B.
		dialog.findViewById(R.id.btn_left).performClick();
		dialog.findViewById(R.id.btn_down).performClick();
		assertEquals(" ", text(dialog, R.id.txt_input1));
		dialog.findViewById(R.id.btn_up).performClick();
		dialog.findViewById(R.id.btn_up).performClick();
		assertEquals("B", text(dialog, R.id.txt_input1));

		// Six rights stop at slot 5, the last, so rights past the end are ignored.
		for (int i = 0; i < 6; i++) {
			dialog.findViewById(R.id.btn_right).performClick();
		}
		dialog.findViewById(R.id.btn_down).performClick();
		assertEquals(" ", text(dialog, R.id.txt_input5));
		dialog.findViewById(R.id.btn_left).performClick();
		dialog.findViewById(R.id.btn_up).performClick();
		// Left moves to slot 4, and up turns its A into B.
		assertEquals("B", text(dialog, R.id.txt_input4));

		dialog.findViewById(R.id.btn_submit).performClick();
		// The space in slot 5 is stored as an underscore, giving BAAB_, and a new store reading
		// the same prefs sees the entry too.
		assertEquals("BAAB_ 50 0", store.getEntries()[0]);
		assertEquals("BAAB_ 50 0", new HighScoreStore(activity).getEntries()[0]);
		// The test network is online, so the submitted score is logged at once.
		assertEquals("score 50 [Finger Stab]", ShadowLog.getLogsForTag("GameHall").get(0).msg);
	}

	@Test
	public void thePickerShownAgainStartsFromANewName() {
		NameInputDialog picker = new NameInputDialog(activity, new HighScoreStore(activity));
		picker.show(50);
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).getRootView();
		dialog.findViewById(R.id.btn_up).performClick();
		dialog.findViewById(R.id.btn_submit).performClick();

		// Showing the same picker again starts from AAAAA, not the name just submitted, and 40
		// ranks below 50.
		picker.show(40);
		dialog.findViewById(R.id.btn_submit).performClick();
		assertEquals("AAAAA 40 0", new HighScoreStore(activity).getEntries()[1]);
	}

	@Test
	public void theStoreKeepsTheTenBestSorted() {
		HighScoreStore store = new HighScoreStore(activity);
		// Fills all ten slots with 10 to 100, pushing out the zero entries.
		for (int score = 1; score <= 10; score++) {
			store.addScore("AAAAA", score * 10);
		}
		// A score must beat the lowest entry: 10 ties it and is refused, while 11 is accepted.
		assertFalse(store.isHighScore(10));
		assertTrue(store.isHighScore(11));

		// 55 lands at index 5, between 60 and 50, and 10 drops off the end, so 20 is last.
		store.addScore("BBBBB", 55);
		String[] entries = new HighScoreStore(activity).getEntries();
		assertEquals("AAAAA 100 0", entries[0]);
		assertEquals("BBBBB 55 0", entries[5]);
		assertEquals("AAAAA 20 0", entries[9]);
	}

	@Test
	public void aTopScoreMadeOfflineIsFlaggedAndResent() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);

		HighScoreStore store = new HighScoreStore(activity);
		store.addScore("AAAAA", 70);
		store.submitScore(70);
		// Offline, the top score is flagged as pending and nothing is logged.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("HighScoreSubmitted", false));
		assertTrue(ShadowLog.getLogsForTag("GameHall").isEmpty());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// 30 is not the best score, yet the online submit logs the pending 70 first and clears the
		// flag.
		store.addScore("AAAAA", 30);
		store.submitScore(30);
		assertEquals("score 70 [Finger Stab]", ShadowLog.getLogsForTag("GameHall").get(0).msg);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("HighScoreSubmitted", true));
	}

	@Test
	public void theBoardShowsTenSlotsInTwoTablesBestFirst() {
		HighScoreStore store = new HighScoreStore(activity);
		for (int score = 1; score <= 6; score++) {
			// Six scores plus the store's zero-score AAAAA entries fill all ten slots.
			store.addScore("A B C", score);
		}

		LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
		ViewGroup first = (ViewGroup) board.findViewById(R.id.table_highscore1);
		ViewGroup second = (ViewGroup) board.findViewById(R.id.table_highscore2);
		assertEquals(5, first.getChildCount());
		assertEquals(5, second.getChildCount());
		assertEquals("A B C", text(first.getChildAt(0), R.id.txt_hsName));
		assertEquals("6", text(first.getChildAt(0), R.id.txt_hsScore));
		// Slot 6 opens the second table with rank text 6 and the lowest real score, 1; slot 7
		// holds a default AAAAA with 0.
		assertEquals("6", text(second.getChildAt(0), R.id.img_rank));
		assertEquals("1", text(second.getChildAt(0), R.id.txt_hsScore));
		assertEquals("AAAAA", text(second.getChildAt(1), R.id.txt_hsName));
		assertEquals("0", text(second.getChildAt(1), R.id.txt_hsScore));

		board.findViewById(R.id.btn_back).performClick();
		assertTrue(board.isFinishing());
	}
}
