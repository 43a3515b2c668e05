package com.norrovio.lib_network.listener;

import android.content.Context;

/**
 * What the app tells the network layer once, through BaseRetrofitHelper.init.
 */
public interface HttpInfo {
    Context getApplicationContext();

    /**
     * True to log every request and response body.
     */
    boolean isDebug();
}
