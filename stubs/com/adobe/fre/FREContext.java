/* Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: only the members that this project calls. */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	/** The host's part: the runtime hands the context the Activity it runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
