package com.norrovio.lib_base.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings in one SharedPreferences file. Missing keys read as null, false or 0.
 */
public class Preferences {
    private static final String NAME = "enjoy_luoyang_preferences";

    private static SharedPreferences sp() {
        return application().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The running application, taken from the framework, since no one hands a context to this
     * class.
     */
    @SuppressLint("PrivateApi")
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
