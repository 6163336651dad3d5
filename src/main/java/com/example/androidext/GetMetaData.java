/*
 * Looks up one entry of this application's manifest meta-data by the name in the first argument
 * and returns its value as a string. It gives null when the application has no meta-data or no
 * entry of that name.
 */
package com.example.androidext;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class GetMetaData implements FREFunction {

	@Override
	public FREObject call(FREContext fc, FREObject[] args) {
		try {
			Bundle metaData = fc.getActivity().getPackageManager()
					.getApplicationInfo(fc.getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Null where the application has no meta-data of that name.
			Object value = metaData == null ? null : metaData.get(args[0].getAsString());
			// Values of any type are converted with toString, so an integer entry 5 comes back as
			// "5".
			return value == null ? null : FREObject.newObject(value.toString());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Each caught failure, such as an unknown package or an unreadable argument, falls through
		// to null.
		return null;
	}

}
