package com.vellanex.gradetenbiology;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network and stores its text in the application state, where the gates read it.
 */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = cm.getActiveNetworkInfo();
		String status = "Not connected to Internet";
		if (active != null && active.getType() == ConnectivityManager.TYPE_WIFI) {
			status = "Wifi enabled";
		} else if (active != null && active.getType() == ConnectivityManager.TYPE_MOBILE) {
			status = "Mobile data enabled";
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
