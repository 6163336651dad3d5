/* Stand-in for the Payelex payment SDK, a billing service that is not rebuilt: only the members that this project calls. */
package com.zalvavex.payment.utils;

import android.util.Log;

public class L {

	public static final String TAG = "Payelex";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
