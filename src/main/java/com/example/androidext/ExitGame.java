/*
 * Terminates the host process when called from the extension.
 */
package com.example.androidext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ExitGame implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		// exit never returns; the null below only satisfies the signature.
		System.exit(0);
		return null;
	}

}
