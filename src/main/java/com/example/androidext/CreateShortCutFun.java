/*
 * Broadcasts a launcher request to add a home-screen shortcut that starts this app, named with the
 * application's label and using its ic_launcher drawable, and returns null to the AIR caller.
 */
package com.example.androidext;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class CreateShortCutFun implements FREFunction {

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		Activity activity = fc.getActivity();
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher));
		// The shortcut's target is the package's launch intent, so a tap opens the same activity
		// as the app icon.
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
		// With false, the launcher is asked not to add a second copy of an existing shortcut.
		shortcut.putExtra("duplicate", false);
		activity.sendBroadcast(shortcut);
		return null;
	}

}
