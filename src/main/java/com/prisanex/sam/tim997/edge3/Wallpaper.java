/*
 * Live wallpaper service entry point. On creation it stores the application context, package name
 * and default shared preferences in static fields that MyGdxGame and Sun read, then starts
 * MyGdxGame. The configuration turns off sensors, the wake lock and audio, while touch events
 * still reach the wallpaper. Orientation changes update the static portrait flag.
 */
package com.prisanex.sam.tim997.edge3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class Wallpaper extends AndroidLiveWallpaperService {
		public static String pkName;
		public static Context mC;
		public static boolean portrait = true;
		public static SharedPreferences pref;

		@Override
		public void onCreateApplication() {
		super.onCreateApplication();
		mC = getApplicationContext();
		pkName=getPackageName();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.getTouchEventsForLiveWallpaper = true;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useRotationVectorSensor = false;
		cfg.useGyroscope=false;
		cfg.useWakelock=false;
		cfg.disableAudio=true;
		
		// pref is assigned before initialize, so it is ready when MyGdxGame reads its settings in
		// updateTex.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		initialize(new MyGdxGame(), cfg);
		}
		
		@Override    
		public void onConfigurationChanged(Configuration newConfig) {
		// Orientations other than portrait or landscape leave the flag unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		portrait = true;
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		portrait = false;    
        super.onConfigurationChanged(newConfig); 
	}
}
