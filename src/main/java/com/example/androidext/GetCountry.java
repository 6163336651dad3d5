/*
 * Returns the country code of the activity's locale, such as US, as a string object.
 */
package com.example.androidext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetCountry implements FREFunction {

	@Override
	public FREObject call(FREContext fc, FREObject[] arg1) {
		String countryCode =fc.getActivity().getResources().getConfiguration().locale.getCountry();
		FREObject country =null;
		try {
			country = FREObject.newObject(countryCode);
		} catch (FREWrongThreadException e) {
			// On a wrong-thread error the trace is printed and null is returned.
			e.printStackTrace();
		}
		return country;
	}

	

}
