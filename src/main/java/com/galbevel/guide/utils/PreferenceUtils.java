/*
 * Static typed wrappers over one private SharedPreferences file. Each get returns the caller's
 * default when the key is absent, and each set or remove edits one key and applies it.
 */
package com.galbevel.guide.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one SharedPreferences file.
 */
public class PreferenceUtils {
    private static final String PREF_NAME = "guide_prefs";

    private static SharedPreferences getPrefs(Context context) {
        // Any Context of the app works here, since the same named file is returned for each.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static long getPrefLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void setPrefLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean hasKey(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    /**
     * remove deletes the key whatever type it holds, not only strings.
     */
    public static void removePrefString(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
