/*
 * Reports whether the active network is connected; no active network, where getActiveNetworkInfo
 * returns null, counts as offline, and isConnected only forwards an Activity to the Context form.
 */
package com.syleno.entertainment.finger;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the system's ConnectivityManager whether a network connection is up.
 */
public class NetworkUtils {

	public static boolean isConnected(Activity activity) {

		return isNetworkAvailable(activity);
	}

	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		return info != null && info.isConnected();
	}
}
