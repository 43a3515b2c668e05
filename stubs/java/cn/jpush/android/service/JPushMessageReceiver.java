// Stand-in for the JPush SDK (cn.jpush.android.service.JPushMessageReceiver, not served by any
// registry): push service. No push server can be reached here; a broadcast to the receiver
// stands for a tapped notification.
package cn.jpush.android.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives push events. Every broadcast it gets is taken as "the user opened a notification",
 * with the notification's extras JSON in the intent extra "cn.jpush.android.EXTRA". While push is
 * stopped (JPushInterface.stopPush) no notification arrives, so broadcasts are ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        onNotifyMessageOpened(context, message);
    }

    /**
     * The notification to show for a message; null keeps the default look.
     */
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return null;
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
