/*
 * Started service that requests one high-accuracy location fix per start command. It posts the
 * result, success or failure alike, to RxBus under the "location" tag. Binding is not supported.
 */
package com.norrovio.lib_common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.util.MapLocationHelper;

public class LocationService extends Service implements MapLocationHelper.LocationCallBack {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command creates a new helper and location client; the helper stops its client
        // after the first result.
        new MapLocationHelper(this, this).startMapLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCallLocationSuc(AMapLocation amapLocation) {
        logger.e(amapLocation.getAddress());
        RxBus.getDefault().post("location",amapLocation);
    }

    @Override
    public void onCallLocationFailed(AMapLocation aMapLocation) {
        RxBus.getDefault().post("location",aMapLocation);
        logger.e(aMapLocation.getLatitude()+"---000");
    }
}
