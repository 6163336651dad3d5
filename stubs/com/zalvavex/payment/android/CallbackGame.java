/* Stand-in for the Payelex payment SDK, a billing service that is not rebuilt: only the members that this project calls. */
package com.zalvavex.payment.android;

import com.zalvavex.payment.model.Order;

public interface CallbackGame {

	boolean onCancelled();

	boolean onFailed(Order order);

	boolean onPending(Order order);

	boolean onSuccess(Order order);

	boolean onInit(int code);
}
