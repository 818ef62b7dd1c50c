/*
 * Collects a five-letter name for a new score through arrow buttons. Up and down cycle the letter
 * in the highlighted slot, and left and right move the highlight. Submit adds the name and score
 * to HighScoreStore, then passes the score to submitScore. The dialog can't be cancelled, so
 * submit is the only way to close it. show resets every slot each time, so one instance can be
 * shown again.
 */
package com.syleno.entertainment.finger.score;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.syleno.entertainment.finger.R;

public class NameInputDialog implements View.OnClickListener {
	private HighScoreStore highScores;
	public static boolean shown = false;
	
	/**
	 * For each slot, the index into LETTERS of its current character; show resets them all to zero
	 * (A).
	 */
	private int[] letterIndices = new int[5];
	/**
	 * 27 symbols: A to Z, then a space at index 26.
	 */
	private static final String[] LETTERS = {
		"A","B","C","D","E",
		"F","G","H","I","J",
		"K","L","M","N","O",
		"P","Q","R","S","T",
		"U","V","W","X","Y",
		"Z"," "
	};
	
	/**
	 * cursor is the highlighted slot, 0 to 4; score is the value passed to show.
	 */
	private int cursor, score;
	private TextView[] inputViews;
	private Dialog dialog;
	
	public NameInputDialog(Activity activity, HighScoreStore highScores) {
		this.highScores = highScores;
		
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setCancelable(false);
		
		dialog.setContentView(R.layout.activity_input);
		dialog.findViewById(R.id.btn_up).setOnClickListener(this);
		dialog.findViewById(R.id.btn_down).setOnClickListener(this);
		dialog.findViewById(R.id.btn_right).setOnClickListener(this);
		dialog.findViewById(R.id.btn_left).setOnClickListener(this);
		dialog.findViewById(R.id.btn_submit).setOnClickListener(this);
		inputViews = new TextView[5];
		inputViews[0] = (TextView) dialog.findViewById(R.id.txt_input1);
		inputViews[1] = (TextView) dialog.findViewById(R.id.txt_input2);
		inputViews[2] = (TextView) dialog.findViewById(R.id.txt_input3);
		inputViews[3] = (TextView) dialog.findViewById(R.id.txt_input4);
		inputViews[4] = (TextView) dialog.findViewById(R.id.txt_input5);
		this.dialog = dialog;
	}
	
	public void show(int score) {
		cursor = 0;
		// A fresh array zeroes every slot, matching the five "A" texts set below.
		letterIndices = new int[5];
		inputViews[0].setBackgroundResource(R.color.lightOrange);
		inputViews[1].setBackgroundColor(Color.TRANSPARENT);
		inputViews[2].setBackgroundColor(Color.TRANSPARENT);
		inputViews[3].setBackgroundColor(Color.TRANSPARENT);
		inputViews[4].setBackgroundColor(Color.TRANSPARENT);
		
		inputViews[0].setText(LETTERS[0]);
		inputViews[1].setText(LETTERS[0]);
		inputViews[2].setText(LETTERS[0]);
		inputViews[3].setText(LETTERS[0]);
		inputViews[4].setText(LETTERS[0]);
		
		this.score = score;
		
		dialog.show();
	}
	
	/**
	 * Called after addScore, so the board already holds this score when submitScore compares it
	 * with the top entry.
	 */
	public void dismissAndSubmit() {
		// Dismiss dialog
		dialog.dismiss();
		
		// Submit score
		highScores.submitScore(score);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		
		switch(id) {
		case R.id.btn_left:
			if(cursor > 0) {
				cursor--;
				// The slot just left loses its highlight and the new one gains it.
				inputViews[cursor+1].setBackgroundColor(Color.TRANSPARENT);
				inputViews[cursor].setBackgroundResource(R.color.lightOrange);
			}
			break;
		case R.id.btn_up:
			letterIndices[cursor]++;
			// Wraps around: pressing up at the space (26) goes back to A (0).
			if(letterIndices[cursor] > LETTERS.length-1) letterIndices[cursor] = 0;
			
			inputViews[cursor].setText(LETTERS[letterIndices[cursor]]);
			
			break;
		case R.id.btn_down:
			letterIndices[cursor]--;
			// Wraps the other way: down from A lands on the space.
			if(letterIndices[cursor] < 0) letterIndices[cursor] = LETTERS.length-1;
			
			inputViews[cursor].setText(LETTERS[letterIndices[cursor]]);
			
			break;
		case R.id.btn_right:
			if(cursor < 4) {
				cursor++;
				inputViews[cursor-1].setBackgroundColor(Color.TRANSPARENT);
				inputViews[cursor].setBackgroundResource(R.color.lightOrange);
			}
			break;
		case R.id.btn_submit:
			StringBuilder name = new StringBuilder();
			
			// E.g. indices 1,14,1,26,26 give "BOB  "; addScore then stores the spaces as
			// underscores.
			for(int letterIndex : letterIndices)
				name.append(LETTERS[letterIndex]);
			
			String inputName = name.toString();
			
			// Add score to leaderboards
			highScores.addScore(inputName, score);
			
			// Dismiss and submit score
			dismissAndSubmit();
			break;
		}
	}
}
