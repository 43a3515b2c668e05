package com.norrovio.lib_network.cache;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * The running application, taken from the framework, for code that has no context of its own
 * (the cache database is built when its class loads).
 */
public class AppGlobals {
    private static Application application;

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }
}
