/*
 * Builds an achievement toast from the row layout of the achievement list and shows it briefly at
 * the top centre of the screen. AchievementChecker.showToast posts it to the UI thread, where the
 * views must be built.
 */
package com.syleno.entertainment.finger.achievement;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syleno.entertainment.finger.R;

final class ToastTask implements Runnable {
	final AchievementChecker owner;
	/**
	 * Index into the AchievementResources arrays, 0 to 10; a value outside that range throws when
	 * run reads the icon.
	 */
	private int achievementIndex;

	public ToastTask(AchievementChecker owner, int achievementIndex) {
		this.owner = owner;
		this.achievementIndex = achievementIndex;
	}

	@Override
	public void run() {
		View toastView = View.inflate(owner.activity, R.layout.row_achievement, null);

		// Hiding the description leaves only the icon and the title in the toast.
		toastView.findViewById(R.id.txt_achievementTxt)
			.setVisibility(View.GONE);

		ImageView icon = (ImageView) toastView.findViewById(R.id.img_achievementIcon);
		icon.setImageResource(AchievementResources.ICON_IDS[achievementIndex]);

		TextView title = (TextView) toastView.findViewById(R.id.txt_achievementTitle);
		title.setTypeface(Typeface.createFromAsset(owner.activity.getAssets(),"fonts/wayoshi.ttf"));
		title.setText(AchievementResources.TITLE_IDS[achievementIndex]);

		Toast toast = new Toast(owner.activity);
		toast.setView(toastView);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
