// Stand-in for the JCore SDK (cn.jiguang.api.utils.JCollectionAuth, not served by any registry):
// push service privacy consent. Only the consent is kept.
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Records whether the user allowed the push SDK to collect device data.
 */
public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
