package com.syleno.entertainment.finger.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syleno.entertainment.finger.R;
import com.syleno.entertainment.finger.NetworkUtils;
import com.syleno.gamehall.GameHall;

/**
 * Keeps up to 10 local scores as "name score status" strings under HighScoreIndex0..9, sorted
 * highest first. It also submits the top score online.
 */
public class HighScoreStore {

	// Members
	// ----------------------------------- 
	private String[] entries = new String[10]; //(Name, Score, Submit Status)
	/**
	 * Number of filled slots, 0..10. Entries at count or above are null.
	 */
	private int count = 0;
	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;

	private Context context;
	
	// Constructor
	// -----------------------------------
	public HighScoreStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// count must be read before load(), which reads exactly that many keys.
		count = prefs.getInt("HighScoreCount", 0);
		this.context = context;		
		load();
	}

	// Method to add score to local
	//   (limited to 10 entries)
	// ----------------------------------- 
	public void addScore(String name, int score) {
		// Entries are split on spaces, so the name must hold none. For example, "AB C " with 40 is
		// stored as "AB_C_ 40 0".
		name = name.replace(' ', '_');
		
		// When the board is full, only slot 9 (the lowest, since entries stay sorted) can be
		// replaced, and only by a strictly higher score.
		if (count != 10) {
			entries[count] = name + " " + score + " " + "0";
			count++;
		} else {
			if (count == 10) {
				String[] currentScore = entries[9].split(" ");
				int highScore = Integer.parseInt(currentScore[1]);
				if (highScore < score) {
					entries[9] = name + " " + score + " " + "0";
				}
			}
		}
		// save() writes the keys before sorting, and load() sorts again on read.
		save();
	}
	
	// Method to load local score records
	//   (limit is 10)
	// ----------------------------------- 
	public void load() {
		for (int i = 0; i < count; i++) {
			entries[i] = prefs.getString("HighScoreIndex" + i, "Empty");
		}
		sortEntries(count, entries);
	}
	
	// Sorts the entries by score, highest first
	// ----------------------------------- 
	private void sortEntries(int numelems, String[] entriesarr) {
		// Bubble sort, descending by the score field. It swaps only on <, so equal scores keep
		// their order. Every one of the numelems entries needs a numeric second field.
		String[] current;  //[0] - name, [1] - score, [2] - status
		String temp;
		int prev;
		int next;
		
		for (int i = 0; i < numelems - 1; i++) {
			for (int j = 0; j < numelems - 1; j++) {
				current = entriesarr[j].split(" ");
				prev = Integer.parseInt(current[1]);
				current = entriesarr[j + 1].split(" ");
				next = Integer.parseInt(current[1]);
				
				if (prev < next) {
					temp = entriesarr[j + 1];
					entriesarr[j + 1] = entriesarr[j];
					entriesarr[j] = temp;
				}
			}
		}
	}
	
	// Method to save the score records
	// ----------------------------------- 
	private void save() {
		editor = prefs.edit();
		
		for (int i = 0; i < count; i++) {
			editor.putString("HighScoreIndex" + i,  entries[i]);
		}
		editor.putInt("HighScoreCount", count);
		
		sortEntries(count, entries);
		
		editor.commit();
	}
	
	// Retrieve local scores
	// ----------------------------------- 
	public String[] getEntries() {
		// Returns the live array, not a copy: 10 slots, null past count.
		return entries;
	}
	
	// Determine whether the score makes the board
	// ----------------------------------- 
	public boolean isHighScore(int newScore) {
		int highscore = 0;
		// With fewer than 10 entries any score above 0 qualifies. Once full, a score must beat
		// slot 9, matching addScore.
		if (entries[9] != null) {
			highscore = Integer.parseInt(entries[9].split(" ")[1]);
		}
		return (newScore > highscore);
	}
	
	// Submit online
	// ----------------------------------- 
	public void submitScore(int score) {
		// Checks whether the score reaches the top of the list
		boolean isTopHigher;
		// An empty board counts as a new top score. The tie is accepted because addScore runs
		// first: after adding 90 over a top of 80, entries[0] is 90, and 90 <= 90 holds.
		if (count < 1) {
			isTopHigher = true;
		}
		else {
			String[] topscoredata = entries[0].split(" ");
			int topscore = Integer.parseInt(topscoredata[1]);
			isTopHigher = (topscore <= score);
		}
		
		// Check for availability of network before sending online scores
		//    If network is unavailable, flag for retry
		if(isTopHigher) {
			editor = prefs.edit();
			// HighScoreSubmitted true marks a pending send. It is set only when the network is
			// unavailable.
			editor.putBoolean("HighScoreSubmitted", false);
			if (NetworkUtils.isNetworkAvailable(context)) {
				GameHall.getInstance().isEnabledFor(Integer.toString(score), new String[]{context.getResources().getString(R.string.app_name)});
			} else {
				editor.putBoolean("HighScoreSubmitted", true);
			}
			editor.commit();
		} else {
			// Not a new top score, so try resending a pending one instead.
			retrySubmit();
		}
	}
	
	// Resend the top score if it was flagged as unsent
	// ----------------------------------- 
	public void retrySubmit() {
		String unsubmittedScore = "";
		if (count >= 1) {
			boolean hasUnsubmitted = prefs.getBoolean("HighScoreSubmitted", false);
			// Resends the current top score from entries[0], then clears the pending flag.
			if (hasUnsubmitted && NetworkUtils.isNetworkAvailable(context)) {
				unsubmittedScore = entries[0].split(" ")[1];

				GameHall.getInstance().isEnabledFor(unsubmittedScore, new String[]{context.getResources().getString(R.string.app_name)});
				editor = prefs.edit();
				editor.putBoolean("HighScoreSubmitted", false);
				editor.commit();
			}
		}
	}
}
