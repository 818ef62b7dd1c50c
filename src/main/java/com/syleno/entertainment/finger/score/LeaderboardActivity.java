/*
 * Displays the local high-score board. It loads HighScoreStore's entries and renders one row per
 * slot across two tables, and its back button closes the screen.
 */
package com.syleno.entertainment.finger.score;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syleno.entertainment.finger.R;

public class LeaderboardActivity extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_leaderboard);

		HighScoreStore localBoard = new HighScoreStore(this);
		// getEntries returns the store's fixed ten-slot array, so slots never filled are null and
		// show as placeholders.
		showEntries(localBoard.getEntries());

		findViewById (R.id.btn_back).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_back) finish();
	}
	
	/**
	 * Each entry is "name score status", with spaces in the name stored as underscores; e.g.
	 * "BOB__ 120 0" shows as "BOB  " and "120".
	 */
	private void showEntries(String[] newentries) {
		int count = newentries.length;
		String name = "AAAAA";
		String score = "0";

		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.table_highscore1);

		Typeface customFont1 = Typeface.createFromAsset(getAssets(),"fonts/wayoshi.ttf");
		Typeface customFont2 = Typeface.createFromAsset(getAssets(),"fonts/BebasNeue.otf");
		
		for (int i = 0; i < count; i++) {
			if (newentries[i] != null) {
				String[] splitNewEntry = newentries[i].split(" ");
				name = splitNewEntry[0];
				score = splitNewEntry[1];
				name = name.replace('_', ' ');
			} else {
				name = "AAAAA";
				score = "0";
			}
			
			// Entries after the fifth go to the second table
			if (i == 5) viewGroup = (ViewGroup) findViewById(R.id.table_highscore2);
			
			View rowView = View.inflate(this, R.layout.row_leaderboard, null);

			TextView ranknum = ((TextView) rowView.findViewById(R.id.img_rank));
			ranknum.setTypeface(customFont1);
			// The addition runs left to right, so i=2 gives 3 and then the string "3".
			ranknum.setText(i + 1 + "");

			TextView nameText = ((TextView) rowView.findViewById(R.id.txt_hsName));
			nameText.setTypeface(customFont2);
			nameText.setText(name);
            
			TextView scoreText = ((TextView) rowView.findViewById(R.id.txt_hsScore));
			scoreText.setTypeface(customFont2);
			scoreText.setText(score);
			
			// Rows 0 to 4 land in the first table; from i=5 on, viewGroup points to the second.
			viewGroup.addView(rowView);
		}
	}

}
