/* Stand-in for the Payelex payment SDK, a billing service that is not rebuilt: only the members that this project calls. */
package com.zalvavex.payment.android;

import java.util.HashMap;
import java.util.Map;

/** The MM pay channel. It answers unpaid; only a test's own call to setPaid makes it answer paid. */
public class MM {

	private final Map<String, String> paycodes = new HashMap<String, String>();
	private boolean paid;

	public void init(String appId, String appKey) {
	}

	public void bindPaycode(String paycode, String productId) {
		paycodes.put(productId, paycode);
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	boolean pay(String productId) {
		return paycodes.containsKey(productId) && paid;
	}
}
