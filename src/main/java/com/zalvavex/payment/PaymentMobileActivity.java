/*
 * Screen that sets up the Payelex payment component with an app id, user id and a callback,
 * registers an extra channel with a product code, and starts a fixed purchase when the button is
 * tapped. Payelex.check runs on every resume.
 */
package com.zalvavex.payment;

import air.coc.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalvavex.payment.android.CallbackGame;
import com.zalvavex.payment.android.Payelex;
import com.zalvavex.payment.model.Order;
import com.zalvavex.payment.utils.L;

public class PaymentMobileActivity extends Activity {

	private static final String pay_appid = "YOUR_PAY_APP_ID";
	private static final String uid = "641";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elex_pay_listview_footer);
		
		// Every callback returns false; onSuccess logs the transaction id and passes the order to
		// finishOrder.
		Payelex.init(this,pay_appid,uid, new CallbackGame(){

			@Override
			public boolean onCancelled(){
				L.d("order cancel");
				return false;
			}

			@Override
			public boolean onFailed(Order order) {
				return false;
			}

			@Override
			public boolean onPending(Order order) {
				return false;
			}

			@Override
			public boolean onSuccess(Order order) {
				L.d("get new buy:"+order.getTransId());
				Payelex.finishOrder(order);
				return false;
			}

			@Override
			public boolean onInit(int code) {
				// Codes 100 and 101 are logged as success and failure; any other code is ignored.
				if(code == 100){
					L.d("init success");
				}
				if(code == 101){
					L.d("init failed");
				}
				return false;
			}
			
		}, false);
		Payelex.add("MM");
		Payelex.mm.init("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
		// Binds the paycode to product id p4, the same id the button's purchase uses.
		Payelex.mm.bindPaycode("YOUR_MM_PAYCODE", "p4");
		
		// Purchase products
		Button payButton = (Button) findViewById(R.id.elex_pay_backbtn);
		payButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				int vamount = 75;
				String description = "crystals";
				String gross = "1.99";
				String currency = "CNY";
				String productId = "p4";
				// Fixed order: 75 units of crystals priced 1.99 CNY for product p4.
				Payelex.beginPay(PaymentMobileActivity.this,vamount, description, gross, currency, productId);
			}});
		
	}
	
	@Override
	protected void onResume(){
		Payelex.check();
		super.onResume();
		
	}
	
}
