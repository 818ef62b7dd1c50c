/*
 * Drives the real game through GameActivity at a fixed 800x480 surface, steering it only by when
 * it taps. play fires a touch whenever the weapon's tip is over a chosen region, and the tests
 * then check score, shown text, stored counters and dialogs. Region bounds use reference
 * coordinates directly, because the canvas is 800 wide and the draw scale is 1. stopGame destroys
 * the surface after each test, so the render thread is stopped and joined.
 */
package com.syleno.entertainment.finger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syleno.entertainment.finger.items.ItemConstants;
import com.syleno.entertainment.finger.score.LeaderboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Plays the host's part for the game screen: gives the WeaponView its surface and runs frames as
 * RenderThread does, onDraw on a Bitmap-backed canvas, then handleTap.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** tip x in the 800-wide reference of an 800x480 surface: the 24-pixel sprite's quarter width */
	private static final float TIP = 6;
	/** inside a gap between fingers, or inside a finger's band, 5 px clear of its edges */
	private static final Predicate<Float> WOOD = x -> in(x, 550, 638) || in(x, 400, 470) || in(x, 264, 320) || in(x, 160, 204);
	/**
	 * Never taps, leaving the weapon to move and stab by itself.
	 */
	private static final Predicate<Float> IDLE = x -> false;
	/**
	 * The five finger bands, each shrunk 5 px at both ends by in, so a tap never lands on an edge.
	 */
	private static final Predicate<Float> FINGER = x -> in(x, 638, 700) || in(x, 470, 550) || in(x, 320, 400) || in(x, 204, 264) || in(x, 115, 160);

	/**
	 * Same size as the surface given in startGame, so onDraw computes a scale of 1.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private ViewGroup layout;
	private WeaponView view;
	private FakeSurfaceHolder holder;

	/**
	 * Strict on both sides after the margin: in(x, 550, 638) holds only for 555 < x < 633.
	 */
	private static boolean in(float x, int low, int high) {
		return x > low + 5 && x < high - 5;
	}

	private void startGame(int gameType) {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("gameType", gameType)).setup().get();
		// Child 0 is the WeaponView and child 1 the score text, the order in which GameActivity
		// adds them.
		layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view = (WeaponView) layout.getChildAt(0);
		holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			// surfaceChanged at 800x480 is what builds the FingerGame; until then view.game is
			// null.
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
		}
	}

	@After
	public void stopGame() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** Runs frames until done holds, tapping once the weapon is idle over a spot that target accepts. */
	private void play(Predicate<Float> target, BooleanSupplier done) {
		// After a tap wait is 7, and the post-decrement lets the condition pass again only on the
		// eighth frame, so a stroke gets eight frames before the next tap.
		int wait = 0;
		// Capped at 20000 frames, after which the assertion below fails with a message instead of
		// looping forever.
		for (int frame = 0; frame < 20000 && !done.getAsBoolean(); frame++) {
			if (wait-- <= 0 && target.test(view.game.posX + TIP)) {
				view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
				wait = 7;
			}
			view.onDraw(canvas);
			view.handleTap();
		}
		assertTrue("not reached in time", done.getAsBoolean());
	}

	private String shownScore() {
		return ((TextView) layout.getChildAt(1)).getText().toString();
	}

	@Test
	public void gameType0ScoresOnWoodAndEndsOnAFinger() {
		startGame(0);
		// In type 0, stabs over wood raise the score and a stab on a finger ends the round, which
		// is shown as 0 after the reset.
		play(WOOD, () -> view.game.score == 3);
		assertEquals("3", shownScore());

		play(FINGER, () -> view.game.score == 0);
		assertEquals("0", shownScore());
	}

	@Test
	public void gameType1ScoresOnAFingerAndEndsOnWood() {
		startGame(1);
		play(FINGER, () -> view.game.score == 2);
		assertEquals("2", shownScore());
		// The test expects both scoring hits to count under THUMB_TMP.
		assertEquals(2, prefs.getInt("THUMB_TMP", 0));

		play(WOOD, () -> view.game.score == 0);
		assertEquals("0", shownScore());
	}

	@Test
	public void leftAloneTheWeaponStabsTheSecondFingerZoneAndCountsTheHit() {
		startGame(0);
		play(IDLE, () -> prefs.getInt("INDEX_TMP", 0) == 1);

		assertEquals(0, prefs.getInt("THUMB_TMP", 0));
		// A fresh store holds zero-score entries, and a score must beat the lowest one, so a round
		// ending at 0 opens no picker.
		assertNull("a round ending with 0 opens nothing", ShadowDialog.getLatestDialog());
	}

	@Test
	public void speedStepsUpAtTenPoints() {
		startGame(0);
		float start = view.game.posX;
		// Runs to the first frame in which the weapon moves, so start minus posX is one frame's
		// step at the starting speed.
		play(IDLE, () -> view.game.posX != start);
		float slow = start - view.game.posX;

		play(WOOD, () -> view.game.score == 10);
		// posX trails the game's progress by one frame
		view.onDraw(canvas);
		float before = view.game.posX;
		play(IDLE, () -> view.game.posX != before);

		// At 10 points the step should grow by 0.0042/0.0036, about 1.167 times, within 0.01 px.
		assertEquals(slow * 0.0042f / 0.0036f, before - view.game.posX, 0.01f);
	}

	@Test
	public void aResizeKeepsTheSwingStartingAtTheRightEdge() {
		startGame(0);
		float start = view.game.posX;
		// Resizing to a 24x24 sprite with NO_ITEM at the start must leave posX where the swing
		// begins.
		view.game.resize(ItemConstants.NO_ITEM, 24, 24);
		assertEquals(start, view.game.posX, 0f);
	}

	@Test
	public void aHighScoreOpensTheNamePickerAndGoesOnTheBoard() {
		startGame(0);
		play(WOOD, () -> view.game.score == 2);
		// Two points beat the store's zero entries, so the finger stab that ends the round opens
		// the picker.
		play(FINGER, () -> view.game.score == 0);

		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		// Submitting the untouched name stores it as AAAAA, first on the board.
		picker.findViewById(R.id.btn_submit).performClick();

		LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
		ViewGroup first = (ViewGroup) ((ViewGroup) board.findViewById(R.id.table_highscore1)).getChildAt(0);
		assertEquals("AAAAA", ((TextView) first.findViewById(R.id.txt_hsName)).getText().toString());
		assertEquals("2", ((TextView) first.findViewById(R.id.txt_hsScore)).getText().toString());
	}

	@Test
	public void theChosenItemDrawsItsWeaponAndMarksAndUnlocksByScore() {
		// Marks the ballpen as unlocked so its picker button is enabled; the choice is saved when
		// the dialog closes.
		prefs.edit().putBoolean("BallPenUnlocked", true).commit();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.btn_items).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		picker.findViewById(R.id.btn_itemBallpen).performClick();
		picker.findViewById(R.id.btn_close).performClick();

		startGame(0);
		// With the ballpen, 30 points unlock the toothpick, which ItemsTest also expects.
		play(WOOD, () -> view.game.score == 30);

		assertTrue(prefs.getBoolean("ToothpickUnlocked", false));
		// The shadow canvas keeps a text log of draw calls that names each bitmap's resource, so
		// the pen weapon and the wood stab marks can be found in it.
		String drawn = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription();
		assertTrue(drawn.contains("drawable/pen at"));
		assertTrue(drawn.contains("drawable/ffimg_stabmarks_wood"));
	}
}
