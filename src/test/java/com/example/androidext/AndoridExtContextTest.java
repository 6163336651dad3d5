/*
 * Drives each function that the extension's context registers, under Robolectric with an fr-CA
 * configuration, and checks its result or its effect on settings, broadcasts, notifications or
 * package meta-data. Before every test a new context and Activity are built and joined. The call
 * helper looks a function up by key, wraps the string arguments as FREObjects with
 * ExtensionExample.args and unwraps the answer with ExtensionExample.text, so a null result stays
 * null. exitGame is checked only in a child JVM, whose output must show that the call started and
 * never returned.
 */
package com.example.androidext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.zalvavex.payment.PaymentMobileActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each key called through getFunctions(), on a context that the extension's initializer creates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rCA")
public class AndoridExtContextTest {

	private Activity activity;
	private FREContext context;

	@Before
	public void start() {
		// The context type is passed empty; the shown createContext ignores it.
		context = new AndroidExtension().createContext("");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// getActivity gives null until this is set, and every function reads the Activity, so the
		// calls would throw without it.
		context.setActivity(activity);
	}

	private String call(String key, String... args) throws Exception {
		return ExtensionExample.text(context.getFunctions().get(key).call(context, ExtensionExample.args(args)));
	}

	@Test
	public void getUidGivesTheAndroidId() throws Exception {
		// A known ID is written first so that the expected answer is fixed.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", call("getUid"));
	}

	@Test
	public void getLanguageAndGetCountryReadTheLocale() throws Exception {
		// The fr-rCA qualifier in @Config gives language "fr" and region "CA".
		assertEquals("fr", call("getLanguage"));
		assertEquals("CA", call("getCountry"));
	}

	@Test
	public void creatShotIconBroadcastsTheShortcut() throws Exception {
		assertNull(call("creatShotIcon"));
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The newest broadcast is the one this call just sent.
		Intent shortcut = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("coc", shortcut.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME).toString());
		Intent start = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// The launch intent resolves to PaymentMobileActivity, so the test expects it to be the
		// package's launcher activity.
		assertEquals(PaymentMobileActivity.class.getName(), start.getComponent().getClassName());
	}

	@Test
	public void pushNotificationShowsTitleAndText() throws Exception {
		call("pushNotification", "Title", "Text");
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Text", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Masking keeps the flag's value only when its bit is set, so the notification must cancel
		// itself when tapped.
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
	}

	@Test
	public void getMetaDataGivesTheNamedValueOrNull() throws Exception {
		// No meta-data entry exists yet, so the lookup gives null.
		assertNull(call("getMetaData", "channel"));
		Bundle metaData = new Bundle();
		metaData.putString("channel", "MM");
		// Installs a Bundle in Robolectric's package manager, where GetMetaData's
		// getApplicationInfo call reads it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		assertEquals("MM", call("getMetaData", "channel"));
		// A name that is absent from a present Bundle also gives null.
		assertNull(call("getMetaData", "missing"));
	}

	@Test
	public void exitGameEndsTheProcess() throws Exception {
		Process child = ExtensionExample.startExitGameChild();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = child.getInputStream()) {
			// The output is read to its end before waitFor, so a full pipe cannot stall the child.
			in.transferTo(output);
		}
		String printed = output.toString(StandardCharsets.UTF_8);
		// Exit code 0 together with "calling" and no "returned" shows that the JVM ended inside
		// exitGame.
		assertEquals(0, child.waitFor());
		assertTrue(printed, printed.contains("exitGame: calling"));
		assertFalse(printed, printed.contains("exitGame: returned"));
	}
}
