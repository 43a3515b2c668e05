// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk.UMConfigure, not served by any registry):
// plain analytics set-up; init accepts the call and sends nothing; the device id (UMID) is a random id kept by the app.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    /**
     * The device id; made once and kept in the app's preferences.
     */
    public static String getUMIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String umid = sp.getString("umid", null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", umid).apply();
        }
        return umid;
    }
}
