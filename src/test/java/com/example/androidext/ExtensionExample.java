/*
 * Prints one line per function result, after seeding Robolectric with a fixed ANDROID_ID and a
 * meta-data Bundle holding channel=MM so that each answer is known. Its static helpers are shared
 * with AndoridExtContextTest: args wraps strings as FREObjects, text unwraps a result and keeps
 * null as null, and startExitGameChild runs this same class again in a new JVM whose output and
 * exit code the caller then reads.
 */
package com.example.androidext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalvavex.payment.PaymentMobileActivity;
import com.zalvavex.payment.utils.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example. It plays the AIR runtime's part under Robolectric: loads the extension, creates its
 * context, hands it an Activity and calls every key through getFunctions(); then it opens the Payelex screen and
 * taps its button once. With -Dexample.exitGame=true it calls exitGame alone, as the child JVM that exitGame ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rCA")
public class ExtensionExample {

	@Test
	public void run() throws Exception {
		// Creating the initializer by reflection needs AndroidExtension to keep a public
		// no-argument constructor.
		FREExtension extension = (FREExtension) Class.forName("com.example.androidext.AndroidExtension")
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		// Boolean.getBoolean is true only when the system property equals "true", ignoring case;
		// only the child JVM sets it.
		if (Boolean.getBoolean("example.exitGame")) {
			System.out.println("exitGame: calling");
			functions.get("exitGame").call(context, args());
			// Printed only if exitGame returns; the parent test fails when it sees this line.
			System.out.println("exitGame: returned");
			return;
		}

		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "example-android-id");
		Bundle metaData = new Bundle();
		metaData.putString("channel", "MM");
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;

		System.out.println("getUid: " + text(functions.get("getUid").call(context, args())));
		System.out.println("getLanguage: " + text(functions.get("getLanguage").call(context, args())));
		System.out.println("getCountry: " + text(functions.get("getCountry").call(context, args())));
		System.out.println("getMetaData(channel): "
				+ text(functions.get("getMetaData").call(context, args("channel"))));
		// "missing" is not in the Bundle, so this line prints null through text's null check.
		System.out.println("getMetaData(missing): "
				+ text(functions.get("getMetaData").call(context, args("missing"))));

		functions.get("creatShotIcon").call(context, args());
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The newest broadcast is the one creatShotIcon just sent.
		Intent shortcut = broadcasts.get(broadcasts.size() - 1);
		System.out.println("creatShotIcon: " + shortcut.getAction() + " name="
				+ shortcut.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME) + " starts="
				+ ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());

		functions.get("pushNotification").call(context, args("Energy full", "Your troops are ready"));
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		System.out.println("pushNotification: title=" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
				+ " text=" + notification.extras.getCharSequence(Notification.EXTRA_TEXT));

		// exitGame is called only in the child, because the call ends the JVM it runs in.
		Process process = startExitGameChild();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		// Drains the child's merged output until it closes and prints each exitGame line from the
		// word "exitGame" onward, dropping any prefix; waitFor then only collects the exit code.
		for (String line; (line = reader.readLine()) != null;) {
			if (line.contains("exitGame")) {
				System.out.println("child JVM: " + line.substring(line.indexOf("exitGame")));
			}
		}
		System.out.println("exitGame: child JVM ended with code " + process.waitFor());
		// dispose follows every context call; the shown AndroidExtension.dispose does nothing.
		extension.dispose();

		Activity screen = Robolectric.buildActivity(PaymentMobileActivity.class).setup().get();
		// A single tap on the back button id makes a pay attempt, which is then read back,
		// together with the screen's init message, from the Payelex log tag.
		screen.findViewById(air.coc.R.id.elex_pay_backbtn).performClick();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(L.TAG)) {
			System.out.println("Payelex screen: " + item.msg);
		}
	}

	/** Starts this example in a child JVM that calls exitGame alone; its output merges stderr. */
	static Process startExitGameChild() throws Exception {
		// The child uses this JVM's java binary and class path, reruns this class under JUnitCore
		// with example.exitGame set, and turns off Robolectric's preinstrumented jars.
		return new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Dexample.exitGame=true",
				"-Drobolectric.usePreinstrumentedJars=false", "org.junit.runner.JUnitCore", ExtensionExample.class.getName())
				.redirectErrorStream(true).start();
	}

	static String text(FREObject object) throws Exception {
		return object == null ? null : object.getAsString();
	}

	static FREObject[] args(String... values) throws Exception {
		FREObject[] objects = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			objects[i] = FREObject.newObject(values[i]);
		}
		return objects;
	}
}
