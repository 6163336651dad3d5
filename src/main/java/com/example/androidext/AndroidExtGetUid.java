/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the context's Activity, to the AIR
 * caller as a string; any arguments are ignored.
 */
package com.example.androidext;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class AndroidExtGetUid implements FREFunction {

	@Override
	public FREObject call(FREContext fc, FREObject[] arg1) {
		String id = Settings.Secure.getString(fc.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		FREObject uid = null;
		try {
			uid = FREObject.newObject(id);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return uid;
	}

}
