package com.example.androidext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/** The extension's initializer: the class that the AIR runtime loads. */
public class AndroidExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		return new AndoridExtContext();
	}

	@Override
	public void dispose() {
	}

}
