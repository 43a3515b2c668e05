package com.norrovio.lib_base.utils;

import android.util.Log;

/**
 * Debug log under one tag, so all app messages can be filtered together.
 */
public class logger {
    private static final String TAG = "enjoy_luoyang";

    public static void e(String msg) {
        // Log refuses a null message; it is written as "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
