/*
 * Ties one FingerGame to a SurfaceView. The first surfaceChanged builds the game at the surface
 * size and starts RenderThread, and surfaceDestroyed stops and joins it. Each frame, onDraw
 * advances the game, paints table, hand, marks and weapon, then turns the game's flags and score
 * into listener and achievement calls. A touch only sets a flag, which handleTap turns into a
 * stroke on the render thread.
 */
package com.syleno.entertainment.finger;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.syleno.entertainment.finger.achievement.AchievementChecker;
import com.syleno.entertainment.finger.items.ItemConstants;
import com.syleno.entertainment.finger.items.UnlockManager;

/**
 * The game's surface. RenderThread calls onDraw and then handleTap once a frame; the view plays
 * one FingerGame round after another and tells its listeners of the score and of each round's
 * start and end.
 */
public class WeaponView extends SurfaceView implements SurfaceHolder.Callback {

	private static final int TABLE_COLOR = 0xFF8B5A2B, SKIN_COLOR = 0xFFF1C27D;

	/** ms played, added by RenderThread each frame */
	public long timer;

	private final int gameType;
	/**
	 * Selected item, read once at construction, so a choice made later applies only to the next
	 * game screen.
	 */
	private final int item;
	private final ScoreListener scoreListener;
	private final RoundListener roundListener;
	private final AchievementChecker achChecker;
	private final Bitmap weapon, woodMark, skinMark;
	private final Paint paint = new Paint();

	/**
	 * Package-visible, and GameTest reads its position and score and calls resize on it directly.
	 */
	FingerGame game;
	private RenderThread renderThread;
	/**
	 * Last score passed to scoreListener, so onDraw reports a score only when it changes, not on
	 * every frame.
	 */
	private int lastScore;
	/** set on the UI thread by a touch, handled on the render thread */
	private volatile boolean tapped;

	public WeaponView(Activity activity, int gameType, ScoreListener scoreListener, RoundListener roundListener) {
		super(activity);

		this.gameType = gameType;
		this.scoreListener = scoreListener;
		this.roundListener = roundListener;

		achChecker = new AchievementChecker(activity);
		item = new UnlockManager(activity).getSelectedItem();

		// No item plays with the default knife and its cuts.
		Resources res = getResources();
		boolean noItem = item == ItemConstants.NO_ITEM;
		weapon = BitmapFactory.decodeResource(res, noItem ? R.drawable.knife : ItemConstants.itemIcons[item]);
		woodMark = BitmapFactory.decodeResource(res, noItem ? R.drawable.ffimg_woodcut : ItemConstants.woodMarks[item]);
		skinMark = BitmapFactory.decodeResource(res, noItem ? R.drawable.ffimg_skincut : ItemConstants.skinMarks[item]);

		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		// Later size changes while a thread runs keep the running game; only the first change
		// after surfaceDestroyed builds a fresh game and round.
		if (renderThread != null) {
			return;
		}

		game = new FingerGame(getContext(), gameType, item, weapon.getWidth(), weapon.getHeight(), width, height);
		// Called before the thread starts, so the listener shows 0 before the first frame is
		// drawn.
		roundListener.onRoundStart();

		renderThread = new RenderThread(this);
		renderThread.startRendering();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// join waits for the thread to end before the field is cleared, and the null field lets
		// the next surfaceChanged start over.
		renderThread.stopRendering();

		try {
			renderThread.join();
		} catch (InterruptedException e) {
		}

		renderThread = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			tapped = true;
		}

		// Returning true consumes the gesture so the view keeps receiving its events; only
		// ACTION_DOWN counts as a tap.
		return true;
	}

	public void handleTap() {

		// Several touches between two frames collapse into one stroke, since the flag is a single
		// boolean.
		if (tapped) {
			tapped = false;
			game.startStroke();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {

		game.update();

		// The fingers stand on the hit bands, in the game's 800-wide reference scaled to the canvas.
		float scale = canvas.getWidth() / 800f;
		int h = canvas.getHeight();

		canvas.drawColor(TABLE_COLOR);
		paint.setColor(SKIN_COLOR);
		// drawRect takes left, top, right, bottom: the palm spans band limit 9 to limit 0 over the
		// bottom fifth, and finger i spans limit i+5 to limit i from 40% of the height down. At
		// 800 wide the scale is 1, so limits are pixels; at 1600 wide a limit of 100 lands at x
		// 200.
		canvas.drawRect(FingerGame.BAND_LIMITS[9] * scale, h * 0.8f, FingerGame.BAND_LIMITS[0] * scale, h, paint);

		for (int i = 0; i < 5; i++) {
			canvas.drawRect(FingerGame.BAND_LIMITS[i + 5] * scale, h * 0.4f, FingerGame.BAND_LIMITS[i] * scale, h, paint);
		}

		for (Particle p : game.misses) {
			// Marks are centred on each particle by subtracting half the bitmap's size, while the
			// weapon below is placed by its top-left corner.
			canvas.drawBitmap(woodMark, p.posX - woodMark.getWidth() / 2f, p.posY - woodMark.getHeight() / 2f, null);
		}

		for (Particle p : game.hits) {
			canvas.drawBitmap(skinMark, p.posX - skinMark.getWidth() / 2f, p.posY - skinMark.getHeight() / 2f, null);
		}

		canvas.drawBitmap(weapon, game.posX, game.posY, null);

		// The game leaves its hit flags set, so each is taken once here.
		if (game.hitPerfect) {
			game.hitPerfect = false;
			// bandIndex goes to the achievement checker, which counts hits per finger toward their
			// unlocks.
			achChecker.onFingerHit(game.bandIndex);
		}

		if (game.score != lastScore) {
			lastScore = game.score;
			scoreListener.onScore(lastScore);
		}

		// onRoundEnd runs before reset so the listener still holds the ended score, and lastScore
		// is synced after reset so the next frame does not report the reset score again after
		// onRoundStart already has.
		if (game.hitMain) {
			game.hitMain = false;

			renderThread.requestPause();
			roundListener.onRoundEnd();

			game.reset();
			lastScore = game.score;
			roundListener.onRoundStart();
		}
	}
}
