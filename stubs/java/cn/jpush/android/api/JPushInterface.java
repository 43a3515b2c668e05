// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface, not served by any registry):
// push service. No push server can be reached here; only the on/off state is kept.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Switches push messages off and on for this process.
 */
public class JPushInterface {
    private static volatile boolean pushStopped;

    /**
     * Starts the push service; here there is no server to register with.
     */
    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }
}
