/*
 * Reports whether the device has an active network that is connected or still connecting. It asks
 * the system connectivity service reached through the given Context, and returns false when that
 * service or the active network is absent.
 */
package com.melbetor.halatiandeibarati.Database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {
	

	public static boolean isConnectedToNetwork(Context context) {
		boolean  flag = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (connectivityManager != null) {
			NetworkInfo network = connectivityManager.getActiveNetworkInfo();

			// A network that is only connecting also counts, so true does not mean data can flow
			// yet.
			if (network != null && network.isConnectedOrConnecting())
				flag = true;
		}
		return flag;
	}
}
