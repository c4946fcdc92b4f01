/*
 * Builds the wallpaper's settings screen from three buttons. The double-tap and animation buttons
 * each open SettingsFragmentActivity with a fragment type and a request code. When an interstitial
 * ad unit id is configured and an ad has loaded, the ad is shown first and the screen opens once
 * it closes. The share button opens ShareActivity. Ad unit ids come from string resources, and the
 * value "0" turns that ad off. A banner ad is requested last in onCreate.
 */
package com.fenvero.leaveslivewallpaper2019;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class SettingsActivity extends Activity {

	public static String[] effectNames = {"drops_on_glass", "misted_glass", "frozen_glass", "crash_glass", "bullet_holes",
			"overlay", "rain", "snowfall", "spark", "firework", "stamp", "fog", "web", "random"};
	/**
	 * Sent as the "adProcessed" extra on every launch of SettingsFragmentActivity; as a Java
	 * boolean field it starts false.
	 */
	public boolean adProcessed;
	/**
	 * Stays null when the interstitial id is "0". Each click handler checks the id before it
	 * touches this field.
	 */
	private InterstitialAd interstitialAd;

	@Override
	protected void onResume() {
		ScrollView scroll = findViewById(R.id.scrollView);

		// Scrolls back to the top on every resume, so the screen opens at the start of the list
		// rather than where the user left it.
		scroll.fullScroll(ScrollView.FOCUS_UP);

		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		// Declared final so the anonymous click and ad listeners below can read it.
		final String interstitialAdId = getResources().getString(R.string.interstitialAd);

		//set up interstitial ad if valid interstitial ad id is present
		if (!interstitialAdId.equals("0")) {
			interstitialAd = new InterstitialAd(getApplicationContext());
			interstitialAd.setAdUnitId(interstitialAdId);
			interstitialAd.loadAd(new AdRequest.Builder().build());

		}

		Button doubleTapButton = findViewById(R.id.doubletap_button);
		Button animationButton = findViewById(R.id.animations_button);
		Button shareBtn = findViewById(R.id.share_button);

		String[] assets = null;
		try {
			// Lists the top-level entries of the app's assets folder; the loop below searches them
			// for animation sprites.
			assets = getAssets().list("");
		} catch (IOException e) {
			e.printStackTrace();
		}

		doubleTapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!interstitialAdId.equals("0")) {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();

						// The listener is attached only after show(), so it only reacts to events
						// from this displayed ad.
						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdClosed() {
								// Clears the listener before requesting the next ad, so a failure
								// of that reload cannot open the screen a second time.
								interstitialAd.setAdListener(null);
								interstitialAd.loadAd(new AdRequest.Builder().build());
								Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
								intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.DOUBLETAP);
								intent.putExtra("adProcessed", adProcessed);
								// Request code 2 marks the double-tap screen; the animation screen
								// uses 5.
								startActivityForResult(intent, 2);
								super.onAdClosed();
							}

							@Override
							public void onAdFailedToLoad(int errorCode) {
								Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
								intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.DOUBLETAP);
								intent.putExtra("adProcessed", adProcessed);
								startActivityForResult(intent, 2);
								super.onAdFailedToLoad(errorCode);
							}
						});
					}
					else {
						Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
						intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.DOUBLETAP);
						intent.putExtra("adProcessed", adProcessed);
						startActivityForResult(intent, 2);
					}
				}
				else {
					Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
					intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.DOUBLETAP);
					intent.putExtra("adProcessed", adProcessed);
					startActivityForResult(intent, 2);
				}
			}
		});

		// Ensures the animation button gets only one listener even if several assets match. For
		// example, with mapped names "sprite_a_tr_1" and "sprite_b_tr_2", only the first one
		// attaches it. If no asset matches, the button has no click listener.
		boolean isItemFound = false;
		for (String name : assets) {
			String assetName = AssetNames.getName(name);
			// The test uses the name returned by AssetNames.getName, not the raw asset file name.
			if (!isItemFound && assetName.contains("sprite_") && assetName.contains("_tr_")) {
				isItemFound = true;
				animationButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (!interstitialAdId.equals("0")) {
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();

								interstitialAd.setAdListener(new AdListener() {
									@Override
									public void onAdClosed() {
										interstitialAd.setAdListener(null);
										interstitialAd.loadAd(new AdRequest.Builder().build());
										Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
										intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.ANIMATIONS);
										intent.putExtra("adProcessed", adProcessed);
										startActivityForResult(intent, 5);
										super.onAdClosed();
									}

									@Override
									public void onAdFailedToLoad(int errorCode) {
										Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
										intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.ANIMATIONS);
										intent.putExtra("adProcessed", adProcessed);
										startActivityForResult(intent, 5);
										super.onAdFailedToLoad(errorCode);
									}
								});
							}
							else {
								Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
								intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.ANIMATIONS);
								intent.putExtra("adProcessed", adProcessed);
								startActivityForResult(intent, 5);
							}
						}
						else {
							Intent intent = new Intent(SettingsActivity.this, SettingsFragmentActivity.class);
							intent.putExtra("FRAGMENT", SettingsFragmentActivity.FragmentType.ANIMATIONS);
							intent.putExtra("adProcessed", adProcessed);
							startActivityForResult(intent, 5);
						}
					}
				});
			}
		}

		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingsActivity.this, ShareActivity.class);
				// Starts ShareActivity in a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		loadBannerAd();
	}

	/**
	 * Returns true once a banner request is sent. Returns false when the id is "0", which leaves
	 * the banner view unloaded. onCreate ignores the result.
	 */
	protected boolean loadBannerAd() {
		String bannerAdId = getResources().getString(R.string.bannerAd);
		if (!bannerAdId.equals("0")) {
			AdView adView = findViewById(R.id.adViewBanner);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			return true;
		}
		return false;
	}
}
