/*
 * Shows a system notification whose title and text are the first two arguments; tapping it fires
 * an empty intent and dismisses the notification. It builds a pending intent, then the
 * notification, and posts it through the notification service, returning null in every case.
 */
package com.example.androidext;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class PushNotification implements FREFunction {

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		Log.i("init", "create 111---ddddd-----30");
		Intent intent = new Intent();
		// The intent names no target, so the pending intent has nothing specific to open; request
		// code and flags are both 0.
		PendingIntent pIntent = PendingIntent.getActivity(fc.getActivity().getApplicationContext(), 0, intent, 0);
		
		Log.i("init", "create 111---ddddd-----31666");
		Notification noti = null;
		
		
		try {
			// args needs at least two entries; fewer throws ArrayIndexOutOfBoundsException, which
			// none of the catches handle.
			noti = new Notification.Builder(fc.getActivity().getApplicationContext())
			    .setContentTitle(args[0].getAsString())
			    .setContentText(args[1].getAsString())
			    .setSmallIcon(R.drawable.ic_launcher)
			    .setDefaults(Notification.DEFAULT_ALL)
			    .setContentIntent(pIntent)
			    .getNotification();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		Log.i("init", "create 111---ddddd-----32");
		// Building failed; nothing to show
		if (noti == null) {
			return null;
		}
		// Adds auto-cancel to the flags the builder set, so tapping the notification dismisses it.
		noti.flags |= Notification.FLAG_AUTO_CANCEL;

		NotificationManager notificationManager = (NotificationManager) fc.getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Fixed id 0 means each new call replaces the previous notification rather than adding
		// another.
		notificationManager.notify(0, noti); 
		Log.i("init", "create 111---ddddd------31");
		return null;
	}

}
