// Stand-in for the JPush SDK (cn.jpush.android.api.NotificationMessage, not served by any
// registry): push service. One notification as handed to JPushMessageReceiver.
package cn.jpush.android.api;

/**
 * notificationExtras is the extra data sent with the notification (a JSON text).
 */
public class NotificationMessage {
    public String notificationExtras;

    public NotificationMessage() {
    }
}
