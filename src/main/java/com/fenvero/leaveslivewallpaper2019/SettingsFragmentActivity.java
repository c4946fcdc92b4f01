/*
 * Shows a single list preference screen whose choices depend on the FragmentType in the launching
 * intent's "FRAGMENT" extra: effect names for DOUBLETAP, or sprite asset names for ANIMATIONS. The
 * activity only hosts SettingsFragment, which builds the screen in code. The chosen text is saved
 * in default shared preferences under the type's name.
 */
package com.fenvero.leaveslivewallpaper2019;

import android.app.Activity;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import java.io.IOException;
import java.util.ArrayList;

public class SettingsFragmentActivity extends Activity {

	public enum FragmentType {DOUBLETAP, ANIMATIONS}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
		}
	}

	public static class SettingsFragment extends PreferenceFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FragmentType type = (FragmentType) getActivity().getIntent().getSerializableExtra("FRAGMENT");
			ListPreference list = new ListPreference(getActivity());
			// A missing extra leaves type null and this call throws; keying by name keeps the
			// DOUBLETAP and ANIMATIONS choices apart.
			list.setKey(type.name());
			list.setSummary("%s");
			list.setTitle(R.string.doubletap);
			list.setEntries(SettingsActivity.effectNames);
			if (type == FragmentType.ANIMATIONS) {
				ArrayList<String> sprites = new ArrayList<>();
				try {
					for (String name : getActivity().getAssets().list("")) {
						String assetName = AssetNames.getName(name);
						// For example, "sprite_leaf_tr_1.png" is kept as "sprite_leaf_tr_1", while
						// names lacking either marker are skipped; a listing failure leaves the
						// list empty or partial.
						if (assetName.contains("sprite_") && assetName.contains("_tr_")) {
							sprites.add(assetName);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				list.setTitle(R.string.animations);
				list.setEntries(sprites.toArray(new String[0]));
			}
			// Values equal the labels, so the stored string is the shown name itself.
			list.setEntryValues(list.getEntries());
			PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
			screen.addPreference(list);
			setPreferenceScreen(screen);
		}
	}
}
