/*
 * Handles push notifications. Building the notification is left to the base receiver. When the
 * user taps a notification, the "url" value in its JSON extras opens in the web activity as a new
 * task.
 */
package com.norrovio.lib_common.jiguang;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.norrovio.lib_common.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        JSONObject extraObj;
        String url = "";
        try {
            // If the extras are not valid JSON or have no "url" key, a JSONException is caught and
            // no activity starts.
            extraObj = new JSONObject(notificationMessage.notificationExtras);
            url = extraObj.getString("url");
            Intent resultIntent = new Intent(context, WebActivity.class);
            resultIntent.putExtra("url", url);
            resultIntent.putExtra("title", "");
            // A new-task flag is required because this context is not an Activity.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(resultIntent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
