// Stand-in for the JPush/JCore SDK (cn.jpush.android.service.JCommonService, not served by any
// registry): push service. The SDK's long-lived service; here it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that offers no binding.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
