/*
 * Lazily created single instance around a private SharedPreferences file that holds one flag,
 * whether this is the app's first run.
 */
package com.lorberex.q8;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {
	private static String PREFS_NAME = "com.lorberex.q8";
	private static String KEY_FIRST_TIME = "firstTime";
	
	private static SharedPreferencesManager instance = null;
	private static SharedPreferences preferences = null;
	private static Context context = null;
	
	/**
	 * Only the first call's context opens the preferences file; contexts passed later are ignored.
	 */
	public static SharedPreferencesManager getInstance(Context context) {		
		if (instance == null) {
			preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			instance = new SharedPreferencesManager(context);
		}
		
		return instance;
	}
	
	private SharedPreferencesManager(Context context) {
		this.context = context;
	}
	
	public Boolean isFirstTime() {
		// A key never written reads as true, so a fresh install counts as a first run.
		return preferences.getBoolean(KEY_FIRST_TIME, true);
	}
	
	public void setFirstTime(Boolean firstTime) {
		// commit() writes the value to storage before returning.
		preferences.edit()
			.putBoolean(KEY_FIRST_TIME, firstTime)
			.commit();
	}

}
