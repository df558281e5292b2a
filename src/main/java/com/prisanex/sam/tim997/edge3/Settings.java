/*
 * A preference screen built from R.xml.settings that listens to its own shared preferences and
 * raises MyGdxGame's open-setting flag on every change.
 */
package com.prisanex.sam.tim997.edge3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	addPreferencesFromResource(R.xml.settings);
	getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

    /**
     * The key is ignored, so changing any preference (bg, mode or LED_speed alike) only sets the
     * flag.
     */
    @Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	// The wallpaper reloads on its next frame.
	MyGdxGame.setOpenSetting(true);
	}
}
