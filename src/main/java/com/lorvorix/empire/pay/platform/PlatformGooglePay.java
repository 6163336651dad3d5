/*
 * Drives a Google Play in-app purchase for one product id. initPlatformInfo must run before pay,
 * since it sets the public key and creates the observer and billing service that pay and doPay
 * use. pay stores the item and asks for the "inapp" support check; the observer's
 * onBillingSupported then calls doPay, which sends the purchase request.
 */
package com.lorvorix.empire.pay.platform;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.lorvorix.empire.pay.market.BillingService;
import com.lorvorix.empire.pay.market.MyPurchaseObserver;
import com.lorvorix.empire.pay.market.ResponseHandler;
import com.lorvorix.empire.pay.market.Security;

public class PlatformGooglePay {
	static public final String TAG = "MarketPay";

	private Activity parent;
	private BillingService mBillingService;
	private MyPurchaseObserver myPurchaseObserver;
	/**
	 * new Handler() binds to the Looper of the thread that builds this object, so construction
	 * must happen on a thread with a Looper.
	 */
	private Handler googleMarketHandler = new Handler();

	private Object mPayItem;

	public PlatformGooglePay(Activity activity) {
		this.parent = activity;
	}

	public void pay(Object mPayItem) {

		this.mPayItem = mPayItem;

		// The observer is rebuilt only at init, so each new item is pushed into it here.
		myPurchaseObserver.setPayItem(this.mPayItem);

		mBillingService.checkBillingSupported("inapp");
	}

	private void initGoogleMarketPay() {
		Log.d(TAG, "begin initGoogleMarketPay...");

		myPurchaseObserver = new MyPurchaseObserver(this, mPayItem,
				this.parent, googleMarketHandler);
		ResponseHandler.register(myPurchaseObserver);

		mBillingService = new BillingService();
		mBillingService.setContext(this.parent);

		Log.d(TAG, "end initGoogleMarketPay...");
	}

	public void doPay() {
		Log.d(TAG, "begin doPay...");
		// The pay item must be a String product id, or this cast throws ClassCastException.
		String strProductID = (String) mPayItem;
		// The developer payload is always the constant "1".
		String developerPayload = String.valueOf(1);

		mBillingService.requestPurchase(strProductID, "inapp",
				developerPayload);

		Log.d(TAG, "end doPay...");
	}

	public void initPlatformInfo(String googlePlayID) {
		Security.googleBase64EncodedPublicKey = googlePlayID;

		initGoogleMarketPay();
	}

}
