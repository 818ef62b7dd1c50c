package com.syleno.gamehall;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the GameHall online achievements and scores service, which can't be had here. It
 * only logs what it is handed, under the tag "GameHall".
 */
public class GameHall {

	private static final GameHall INSTANCE = new GameHall();

	public static GameHall getInstance() {

		return INSTANCE;
	}

	/** Unlocks an achievement by its key. */
	public void isEnabled(String achievementKey, String[] args) {

		Log.i("GameHall", "achievement " + achievementKey + " " + Arrays.toString(args));
	}

	/** Submits a score. */
	public void isEnabledFor(String score, String[] args) {

		Log.i("GameHall", "score " + score + " " + Arrays.toString(args));
	}
}
