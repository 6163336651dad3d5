/* Stand-in for the Payelex payment SDK, a billing service that is not rebuilt: only the members that this project calls. */
package com.zalvavex.payment.android;

import android.app.Activity;
import android.text.TextUtils;

import com.zalvavex.payment.model.Order;
import com.zalvavex.payment.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Payelex {

	public static MM mm;

	private static CallbackGame callback;
	/** Orders paid and not yet finished. */
	private static final List<Order> pending = new ArrayList<Order>();

	public static void init(Activity activity, String appId, String uid, CallbackGame callbackGame, boolean flag) {
		callback = callbackGame;
		callback.onInit(TextUtils.isEmpty(appId) || TextUtils.isEmpty(uid) ? 101 : 100);
	}

	public static void add(String channel) {
		if ("MM".equals(channel)) {
			mm = new MM();
		}
	}

	public static void beginPay(Activity activity, int vamount, String description, String gross, String currency,
			String productId) {
		Order order = new Order(UUID.randomUUID().toString());
		if (mm == null || !mm.pay(productId)) {
			L.d("pay " + productId + " " + order.getTransId() + ": failed");
			callback.onFailed(order);
			return;
		}
		L.d("pay " + productId + " " + order.getTransId() + ": paid");
		pending.add(order);
		callback.onSuccess(order);
	}

	public static void finishOrder(Order order) {
		pending.remove(order);
	}

	public static void check() {
		for (Order order : new ArrayList<Order>(pending)) {
			callback.onSuccess(order);
		}
	}
}
