/*
 * Returns the language code of the Activity's current configuration locale as a string, for
 * example "fr" under an fr-rCA configuration; arguments are ignored and a wrong-thread failure
 * gives null.
 */
package com.example.androidext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetLocal implements FREFunction {

	@Override
	public FREObject call(FREContext fc, FREObject[] arg1) {
		String lng = fc.getActivity().getResources().getConfiguration().locale.getLanguage();
		FREObject language = null;
		try {
			language = FREObject.newObject(lng);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return language;
	}

}
