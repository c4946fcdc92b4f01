/*
 * A Robolectric smoke test that starts the app's launcher activity and prints the labels of its
 * three main buttons; SettingsActivityTest reuses launch().
 */
package com.fenvero.leaveslivewallpaper2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher component is resolved from the package, so the test follows whichever
		// activity is declared as the entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> start = Class.forName(launch.getComponent().getClassName());
		// setup() drives the activity through create, start and resume, so its views exist when it
		// is returned.
		return Robolectric.buildActivity(start.asSubclass(Activity.class), launch).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		for (int id : new int[] {R.id.doubletap_button, R.id.animations_button, R.id.share_button}) {
			System.out.println(((Button) activity.findViewById(id)).getText());
		}
	}
}
