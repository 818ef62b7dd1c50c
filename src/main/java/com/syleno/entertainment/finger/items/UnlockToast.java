/*
 * Builds and shows a short toast announcing an unlocked item. UnlockManager.unlock posts it with
 * runOnUiThread, since views and toasts must be built on the UI thread. The item index picks the
 * drawing and the name from ItemConstants.
 */
package com.syleno.entertainment.finger.items;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syleno.entertainment.finger.R;

final class UnlockToast implements Runnable {
	final UnlockManager manager;
	/**
	 * Item code from 0 to ITEM_COUNT-1, used to index the itemImages and unlockNames arrays.
	 */
	private int itemIndex;
	
	public UnlockToast(UnlockManager manager, int itemIndex) {
		this.manager = manager;
		Log.i("UnlockManager.ShowUnlock()","Preparing Toast: "+ manager.activity.getString(ItemConstants.unlockNames[itemIndex]));
		this.itemIndex = itemIndex;
	}

	@Override
	public void run() {
		View itemView = View.inflate(manager.activity, R.layout.row_unlock, null);
		ImageView itemImageView = (ImageView) itemView.findViewById(R.id.img_unlockIcon);
		itemImageView.setImageResource(ItemConstants.itemImages[itemIndex]);
		TextView unlockMessageText = (TextView) itemView.findViewById(R.id.txt_unlockTitle);
		// The font is loaded from the app's assets on every run.
		Typeface font = Typeface.createFromAsset(manager.activity.getAssets(), "fonts/wayoshi.ttf");
		unlockMessageText.setTypeface(font);
		// Passing a resource id makes the TextView look up the string itself.
		unlockMessageText.setText(ItemConstants.unlockNames[itemIndex]);
		Toast unlockToast = new Toast(manager.activity);
		unlockToast.setView(itemView);
		// Pinned to top center.
		unlockToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
		unlockToast.setDuration(Toast.LENGTH_SHORT);
		unlockToast.show();
		Log.i("UnlockManager.ShowUnlock()","Showing Toast: "+ manager.activity.getString(ItemConstants.unlockNames[itemIndex]));
	}
}
