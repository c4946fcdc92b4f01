/*
 * Robolectric tests that press the launcher screen's buttons and check what they start: the banner
 * text, the share chooser, and the settings screens with their request codes and saved picks.
 * click() launches the app and presses a button. opened() checks the started intent and returns
 * it. pick() replays that intent into SettingsFragmentActivity and chooses an entry. Posted
 * callbacks, such as an ad's close, run only when idle() drains the main looper.
 */
package com.fenvero.leaveslivewallpaper2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvero.leaveslivewallpaper2019.SettingsFragmentActivity.FragmentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Activity click(int button) throws Exception {
		Activity activity = LaunchApp.launch();
		activity.findViewById(button).performClick();
		idle();
		return activity;
	}

	static Intent opened(Activity activity, FragmentType type, int requestCode) {
		// In these tests request code 2 belongs to DOUBLETAP and 5 to ANIMATIONS; only the
		// presence of "adProcessed" is checked, not its value.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(type, started.intent.getSerializableExtra("FRAGMENT"));
		assertTrue(started.intent.hasExtra("adProcessed"));
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	static String pick(Intent intent, int index) {
		// Position 0 is the screen's only preference, and clicking it opens the choice dialog,
		// where index selects the entry.
		Activity screen = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
		((ListView) screen.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
		idle();
		// The key is the type's name, matching SettingsFragment.
		String key = intent.getSerializableExtra("FRAGMENT").toString();
		return PreferenceManager.getDefaultSharedPreferences(screen).getString(key, null);
	}

	@Test
	public void startSendsTheBannerRequest() throws Exception {
		TextView banner = LaunchApp.launch().findViewById(R.id.adViewBanner);
		// AdView.loadAd sets the text to "Ad", so this shows that the banner was loaded.
		assertEquals("Ad", banner.getText().toString());
	}

	@Test
	public void doubleTapOpensAfterTheAdClosesOrAtOnceWithNoAdLoaded() throws Exception {
		Activity activity = LaunchApp.launch();
		activity.findViewById(R.id.doubletap_button).performClick();
		// The first click starts nothing yet. The second starts the screen at once. Idling then
		// runs the posted close callback, which must start it a second time.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		activity.findViewById(R.id.doubletap_button).performClick();
		opened(activity, FragmentType.DOUBLETAP, 2);
		idle();
		opened(activity, FragmentType.DOUBLETAP, 2);
	}

	@Test
	public void shareOffersAChooserLinkingToThePackage() throws Exception {
		Intent sent = shadowOf(click(R.id.share_button)).getNextStartedActivity();
		Activity share = Robolectric.buildActivity(ShareActivity.class, sent).setup().get();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.fenvero.leaveslivewallpaper2019"));
		assertTrue(share.isFinishing());
	}

	@Test
	public void doubleTapScreenKeepsThePickedEffect() throws Exception {
		Intent intent = opened(click(R.id.doubletap_button), FragmentType.DOUBLETAP, 2);
		// Entry values equal entries, so picking index 2 stores effectNames[2] itself.
		assertEquals(SettingsActivity.effectNames[2], pick(intent, 2));
	}

	@Test
	public void animationsOpensAScreenKeepingThePickedSprite() throws Exception {
		Intent intent = opened(click(R.id.animations_button), FragmentType.ANIMATIONS, 5);
		// Index 0 is the first matching asset in listing order.
		assertEquals("sprite_leaf_tr_1", pick(intent, 0));
	}
}
