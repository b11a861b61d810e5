package com.renmelix.passcode.god.temple.pstr;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings store. Every value is kept as a string ("true"/"false", "1".."6",
 * digits, URIs).
 */
public class PreferenceHelper {

	private static final String PREFERENCE_NAME = "lock_screen_preferences";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static String getValue(Context context, String key, String defaultValue) {
		return getPreferences(context).getString(key, defaultValue);
	}

	public static void setValue(Context context, String key, String value) {
		// commit writes synchronously, so the value can be read as soon as this returns.
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static void clearPreference(Context context) {
		// Removes every key, the password included.
		getPreferences(context).edit().clear().commit();
	}
}
