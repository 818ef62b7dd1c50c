/*
 * Wires five menu buttons to one click handler that switches on the view id. The two play buttons
 * start GameActivity with gameType 0 or 1, and the other three open the item dialog, the
 * achievements or the leaderboard. Each onCreate also resends unlocks whose _SUBMIT flag is still
 * set, as the menu test checks.
 */
package com.syleno.entertainment.finger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syleno.entertainment.finger.achievement.AchievementActivity;
import com.syleno.entertainment.finger.achievement.AchievementChecker;
import com.syleno.entertainment.finger.items.ItemDialog;
import com.syleno.entertainment.finger.score.LeaderboardActivity;

/**
 * The app's start: plays either game type, opens the item picker, the achievements and the high
 * scores, and resends achievement unlocks that could not be sent before.
 */
public class MenuActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		findViewById(R.id.btn_play).setOnClickListener(this);
		findViewById(R.id.btn_playInverted).setOnClickListener(this);
		findViewById(R.id.btn_items).setOnClickListener(this);
		findViewById(R.id.btn_achievements).setOnClickListener(this);
		findViewById(R.id.btn_highscores).setOnClickListener(this);

		AchievementChecker checker = new AchievementChecker(this);
		// Runs on every creation of the menu; an unlock is logged and its flag cleared only while
		// the network is up, so offline it stays pending for the next start.
		checker.submitPendingAchievements(checker.getUnlockedStates());
	}

	@Override
	public void onClick(View view) {

		// Ids not listed here fall through and do nothing.
		switch (view.getId()) {

			case R.id.btn_play:
				startActivity(new Intent(this, GameActivity.class).putExtra("gameType", 0));
				break;

			case R.id.btn_playInverted:
				startActivity(new Intent(this, GameActivity.class).putExtra("gameType", 1));
				break;

			case R.id.btn_items:
				new ItemDialog(this).show();
				break;

			case R.id.btn_achievements:
				startActivity(new Intent(this, AchievementActivity.class));
				break;

			case R.id.btn_highscores:
				startActivity(new Intent(this, LeaderboardActivity.class));
				break;
		}
	}
}
