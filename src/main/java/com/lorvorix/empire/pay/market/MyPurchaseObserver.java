/*
 * Bridges Google Play in-app billing callbacks to the StacPay payment callback. When billing is
 * supported, the purchase request is started through PlatformGooglePay.doPay; otherwise a status
 * event is dispatched. Purchase results reach onPayResult_GooglePlay as codes: 1 for purchased, 3
 * for canceled or a rejected request, and 2 for any other state.
 */
package com.lorvorix.empire.pay.market;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.lorvorix.empire.pay.main.StacPay;
import com.lorvorix.empire.pay.platform.PlatformGooglePay;

public class MyPurchaseObserver extends PurchaseObserver {

	private PlatformGooglePay mGooglePay;
	private Object mPayItem;

	public MyPurchaseObserver(PlatformGooglePay mGooglePay, Object mPayItem,
			Activity activity, Handler handler) {
		super(activity, handler);

		this.mGooglePay = mGooglePay;
		setPayItem(mPayItem);
	}

	public void setPayItem(Object mPayItem) {
		this.mPayItem = mPayItem;
	}

	@Override
	public void onBillingSupported(boolean supported, String type) {
		Log.i(PlatformGooglePay.TAG, "onBillingSupported:" + supported);
		// Starting the purchase only here means the request goes out after the support check that
		// PlatformGooglePay.pay triggers has answered.
		if (supported == false) {
			StacPay.getInstance().fc.dispatchStatusEventAsync(
					"BillingSupportedFalse", "false");
		} else {
			mGooglePay.doPay();
		}
	}

	@Override
	public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime,
			String developerPayload, String orderId) {

		Log.i(PlatformGooglePay.TAG, "onPurchaseStateChange:" + purchaseState
				+ " orderId:" + orderId);
		if (purchaseState == Consts.PurchaseState.PURCHASED) {
			StacPay.getInstance()
					.getmPayCallBack()
					.onPayResult_GooglePlay(1, itemId, orderId, purchaseTime);
		} else if (purchaseState == Consts.PurchaseState.CANCELED) {
			StacPay.getInstance()
					.getmPayCallBack()
					.onPayResult_GooglePlay(3, itemId, orderId, purchaseTime);
		} else {
			// Any state other than PURCHASED or CANCELED falls through to code 2.
			StacPay.getInstance()
					.getmPayCallBack()
					.onPayResult_GooglePlay(2, itemId, orderId, purchaseTime);
		}
	}

	@Override
	public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode) {

		Log.i(PlatformGooglePay.TAG, "responseCode:" + responseCode);
		// RESULT_OK sends nothing here, because the outcome arrives later through
		// onPurchaseStateChange; any other code reports cancel code 3 with placeholder ids "0" and
		// time 0.
		if (responseCode != Consts.ResponseCode.RESULT_OK) {
			StacPay.getInstance()
					.getmPayCallBack()
					.onPayResult_GooglePlay(3, "0", "0", 0);
		}
	}

	@Override
	public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode) {
		// Restore responses are only logged, so no result reaches the pay callback.
		Log.i(PlatformGooglePay.TAG, "onRestoreTransactionsResponse:"
				+ responseCode);
	}

}
