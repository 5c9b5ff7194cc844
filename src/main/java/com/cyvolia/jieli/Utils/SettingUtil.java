/*
 * Reads the app's stored strings through a context that MyApplication supplies at start; init must
 * run before the first call to getString.
 */
package com.cyvolia.jieli.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's stored settings (KEY_API, KEY_TOKEN, KEY_PHON, ...), kept in its default
 * SharedPreferences.
 */
public class SettingUtil {

    private static Context context;

    public static void init(Context appContext) {
        // The application context is kept rather than the context passed in, so the static field
        // never holds on to an activity.
        context = appContext.getApplicationContext();
    }

    /**
     * The stored value, or "" when the key was never set.
     */
    public static String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
