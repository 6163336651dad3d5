/* Stand-in for the Payelex payment SDK, a billing service that is not rebuilt: only the members that this project calls. */
package com.zalvavex.payment.model;

public class Order {

	private final String transId;

	public Order(String transId) {
		this.transId = transId;
	}

	public String getTransId() {
		return transId;
	}
}
