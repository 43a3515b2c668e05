package com.norrovio.lib_common.bean;

import android.text.TextUtils;

import com.norrovio.lib_base.utils.Preferences;

/**
 * Keeps the Baidu access token, its lifetime and the time it was fetched (both in seconds).
 */
public class BaiDuTokenSp {

    private static final String BAIDU_ACCESS_TOKEN = "baidu_access_token";
    private static final String BAIDU_EXPIRES_IN = "baidu_expires_in";
    private static final String BAIDU_CURRENT_TIME = "baidu_current_time";

    public static void setBaiDuAccessToken(String token) {
        Preferences.saveString(BAIDU_ACCESS_TOKEN, token);
    }

    public static String getBaiDuAccessToken() {
        return Preferences.getString(BAIDU_ACCESS_TOKEN);
    }

    public static void setBaiDuExpiresIn(long expiresIn) {
        Preferences.saveString(BAIDU_EXPIRES_IN, String.valueOf(expiresIn));
    }

    public static long getBaiDuExpiresIn() {
        return getLong(BAIDU_EXPIRES_IN);
    }

    public static void setBaiDuCurrentTime(long seconds) {
        Preferences.saveString(BAIDU_CURRENT_TIME, String.valueOf(seconds));
    }

    public static long getBaiDuCurrentTime() {
        return getLong(BAIDU_CURRENT_TIME);
    }

    /**
     * Numbers are kept as text; a value never saved reads as 0.
     */
    private static long getLong(String key) {
        String value = Preferences.getString(key);
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }
}
