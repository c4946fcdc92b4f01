/*
 * Offers a chooser for sending a plain-text store link built from this package's name, then
 * finishes at once so no blank screen stays behind.
 */
package com.fenvero.leaveslivewallpaper2019;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(share, getString(R.string.share)));
		finish();
	}
}
