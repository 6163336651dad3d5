/*
 * Opens PaymentMobileActivity under Robolectric and checks its behaviour through the lines logged
 * under the Payelex tag: the init message, then what one tap on the back button id does while the
 * MM channel answers unpaid or paid. logs collects those messages in order, and tap clicks the
 * button on the built activity.
 */
package com.zalvavex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavex.payment.android.Payelex;
import com.zalvavex.payment.utils.L;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentMobileActivityTest {

	private ActivityController<PaymentMobileActivity> controller;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(PaymentMobileActivity.class).setup();
	}

	private static List<String> logs() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(L.TAG)) {
			lines.add(item.msg);
		}
		return lines;
	}

	private void tap() {
		Activity activity = controller.get();
		activity.findViewById(air.coc.R.id.elex_pay_backbtn).performClick();
	}

	@Test
	public void opensAndInits() {
		assertEquals("init success", logs().get(0));
	}

	@Test
	public void unpaidTapBuysNothing() {
		tap();
		// Exactly two lines are logged: init, then the failed pay for p4.
		assertEquals(2, logs().size());
		assertTrue(logs().get(1), logs().get(1).matches("pay p4 \\S+: failed"));
	}

	@Test
	public void paidTapFinishesTheOrder() {
		Payelex.mm.setPaid(true);
		tap();
		// Takes the random transaction id from the paid line so that the finish line can be
		// matched to it.
		String transId = logs().get(1).replaceAll("pay p4 (\\S+): paid", "$1");
		assertEquals("get new buy:" + transId, logs().get(2));
		// A pause and a resume must log nothing more, so no second success is reported for the
		// finished order.
		controller.pause().resume();
		assertEquals(3, logs().size());
	}
}
