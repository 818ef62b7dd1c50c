/*
 * Closes the given activity on any click; the activity attaches it to its back image.
 */
package com.beldelin.puzzle.cross;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final CrossPromoteActivity activity;

	FinishClickListener(CrossPromoteActivity crossPromoteActivity) {
		this.activity = crossPromoteActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
