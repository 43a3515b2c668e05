package com.norrovio.lib_base.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ViewUtils {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True when at least a second has passed since the last accepted click, so the click may act;
     * false for a tap that follows too quickly.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
