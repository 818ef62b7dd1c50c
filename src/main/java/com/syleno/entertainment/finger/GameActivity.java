/*
 * Builds the game screen in code, a FrameLayout with the WeaponView under a white score TextView,
 * and serves as both listeners that view reports to. Score calls arrive off the UI thread, so
 * onScore keeps the value in a volatile field and posts only the text change. onRoundEnd posts a
 * check that opens the name picker when the store ranks the final score as high.
 */
package com.syleno.entertainment.finger;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syleno.entertainment.finger.score.HighScoreStore;
import com.syleno.entertainment.finger.score.NameInputDialog;

/**
 * Holds the game's WeaponView with the score over it. A round that ends with a high score opens
 * the name picker. The game type comes from the intent's "gameType" extra.
 */
public class GameActivity extends Activity implements ScoreListener, RoundListener {

	private TextView scoreText;
	private HighScoreStore highScores;
	/** the running round's score, set on the render thread */
	private volatile int score;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		highScores = new HighScoreStore(this);

		scoreText = new TextView(this);
		scoreText.setTextColor(Color.WHITE);
		scoreText.setTextSize(32);

		FrameLayout layout = new FrameLayout(this);
		// A missing extra plays type 0, and this activity is passed as both the score listener and
		// the round listener.
		layout.addView(new WeaponView(this, getIntent().getIntExtra("gameType", 0), this, this));
		layout.addView(scoreText);
		setContentView(layout);
	}

	@Override
	public void onScore(final int points) {

		score = points;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				scoreText.setText(Integer.toString(points));
			}
		});
	}

	@Override
	public void onRoundStart() {

		onScore(0);
	}

	@Override
	public void onRoundEnd() {

		// Copied first because WeaponView resets the game and calls onRoundStart, which sets score
		// to 0, right after this returns; the posted check must still see the ended round's score.
		final int finalScore = score;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (highScores.isHighScore(finalScore)) {
					new NameInputDialog(GameActivity.this, highScores).show(finalScore);
				}
			}
		});
	}
}
